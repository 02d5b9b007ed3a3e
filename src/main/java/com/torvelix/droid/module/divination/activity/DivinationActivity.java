/*
 * Builds the launch intent for a divination result screen and passes the text it carries on to a
 * single DivinationFragment hosted by the base activity.
 */
package com.torvelix.droid.module.divination.activity;

import android.content.Context;
import android.content.Intent;

import com.torvelix.droid.base.BaseCommonActivity;
import com.torvelix.droid.base.BaseFragment;
import com.torvelix.droid.module.divination.fragment.DivinationFragment;

/**
 *  占卜详情
 */

public class DivinationActivity extends BaseCommonActivity{
    /**
     * The extra key "content" is read back in createFragment, so both places must change together.
     */
    public static Intent newIntent(Context context, String content) {
        Intent intent = new Intent(context, DivinationActivity.class);
        intent.putExtra("content",content);
        return intent;
    }

    @Override
    protected BaseFragment createFragment() {

        String content = getIntent().getStringExtra("content");
        return DivinationFragment.newInstance(content);
    }
}
