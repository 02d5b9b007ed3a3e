/*
 * Supplies a fixed layout whose fl_common_content frame holds the page, and fills it with the
 * subclass's fragment. BaseFragment2.startFragment later stacks further pages in the same frame.
 */
package com.torvelix.droid.base;

import android.content.Intent;
import android.os.Bundle;

import com.mengdie.horoscope.R;

/**
 * Hosts the one fragment that createFragment() returns and hands it the activity's own results.
 */
public abstract class BaseCommonActivity extends BaseAppActivity {
    private BaseFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Runs before createFragment, so a subclass can store values from the extras for it to
        // use. The bundle is null when the intent carried no extras.
        readArguments(getIntent().getExtras());
        // After the activity is recreated, the FragmentManager has already restored the fragment
        // into the frame. It is reused here instead of adding a second copy.
        fragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.fl_common_content);
        if (fragment == null) {
            fragment = createFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_common_content, fragment).commit();
        }
    }

    protected boolean readArguments(Bundle arguments) {
        return true;
    }

    protected abstract BaseFragment createFragment();

    /**
     * Results of requests that a fragment started reach it through the support library; the ones
     * the activity started (request codes without a fragment index) are handed on here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: the activity's own request 5 gives 5 & 0xffff0000 == 0 and is passed on. A
        // fragment's request arrives as 0x10005, with the index in the upper 16 bits; it masks to
        // 0x10000 and is left to super.
        if ((requestCode & 0xffff0000) == 0 && fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
