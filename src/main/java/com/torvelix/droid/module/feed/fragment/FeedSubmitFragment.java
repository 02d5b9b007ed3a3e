/*
 * A static confirmation page that FeedActivity shows for code 2. It only supplies its layout and
 * title, and it loads no data and makes no requests.
 */
package com.torvelix.droid.module.feed.fragment;

import android.view.View;

import com.torvelix.droid.base.BaseFragment2;
import com.mengdie.horoscope.R;

/**
 * Shown after a feedback is sent.
 */
public class FeedSubmitFragment extends BaseFragment2 {

    public static FeedSubmitFragment newInstance() {
        return new FeedSubmitFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feed_submit;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        initTitle("意见反馈");
    }
}
