/*
 * Chooses which feedback fragment the shared BaseCommonActivity hosts. createIntent stores a page
 * code in the "feed_type" extra, and createFragment reads it back when the activity builds its
 * content.
 */
package com.torvelix.droid.module.feed.activity;

import android.content.Context;
import android.content.Intent;

import com.torvelix.droid.base.BaseCommonActivity;
import com.torvelix.droid.base.BaseFragment;
import com.torvelix.droid.module.feed.fragment.FeedBackFragment;
import com.torvelix.droid.module.feed.fragment.FeedRecordFragment;
import com.torvelix.droid.module.feed.fragment.FeedSubmitFragment;

/**
 * The feedback pages: the form, past feedback or the page after a sent one, by the "feed_type" extra.
 */
public class FeedActivity extends BaseCommonActivity {
    public static final int FEEDBACK = 0;
    public static final int RECORD = 1;
    public static final int SUBMITTED = 2;

    @Override
    protected BaseFragment createFragment() {
        // A missing extra, or any code other than 1 or 2 (for example 5), falls back to the
        // feedback form.
        switch (getIntent().getIntExtra("feed_type", FEEDBACK)) {
            case RECORD:
                return FeedRecordFragment.newInstance();
            case SUBMITTED:
                return FeedSubmitFragment.newInstance();
            default:
                return FeedBackFragment.newInstance();
        }
    }

    /**
     * feedType is expected to be one of the three constants above.
     */
    public static Intent createIntent(Context context, int feedType) {
        Intent intent = new Intent(context, FeedActivity.class);
        intent.putExtra("feed_type", feedType);
        return intent;
    }
}
