package com.torvelix.droid.module.home.activity;

import android.content.Context;
import android.content.Intent;

import com.torvelix.droid.base.BaseCommonActivity;
import com.torvelix.droid.base.BaseFragment;
import com.torvelix.droid.module.detail.fragment.DetailFragment;

public class HomeActivity extends BaseCommonActivity
{

    /**
     * Builds the launch intent. The "content" key must match the one createFragment reads, or the
     * fragment receives null.
     */
    public static Intent newIntent(Context context, String content)
    {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("content", content);
        return intent;
    }

    @Override
    protected BaseFragment createFragment()
    {
        // The content is handed to DetailFragment unchanged; it is null when the intent lacks the
        // extra.
        return DetailFragment.newInstance(getIntent().getStringExtra("content"));
    }
}
