/*
 * A launch screen whose only content is a new SplashFragment, returned for the base activity to
 * show.
 */
package com.torvelix.droid.module.start.activity;

import com.torvelix.droid.base.BaseCommonActivity;
import com.torvelix.droid.base.BaseFragment;
import com.torvelix.droid.module.start.splash.SplashFragment;

/**
 * 启动页（欢迎页）
 */

public class LauncherActivity extends BaseCommonActivity {

    @Override
    protected BaseFragment createFragment() {
        return SplashFragment.newInstance();
    }
}
