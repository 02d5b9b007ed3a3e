package com.torvelix.droid.module.start.activity;

import com.torvelix.droid.base.BaseCommonActivity;
import com.torvelix.droid.base.BasePage;
import com.torvelix.droid.module.start.splash.SplashFragment;

/**
 * 启动页（欢迎页）
 */

public class LauncherActivity extends BaseCommonActivity {

    @Override
    protected BasePage createFragment() {
        return SplashFragment.newInstance();
    }
}
