/*
 * Login screen host: createIntent builds the plain intent that UIHelper.goLoginPage starts, and
 * createFragment hands the base activity a new LoginFragment as its content.
 */
package com.torvelix.droid.module.account.activity;

import android.content.Context;
import android.content.Intent;

import com.torvelix.droid.base.BaseCommonActivity;
import com.torvelix.droid.base.BaseFragment;
import com.torvelix.droid.module.account.fragment.LoginFragment;

public class LoginActivity extends BaseCommonActivity{
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        return intent;
    }

    @Override
    protected BaseFragment createFragment() {
        return LoginFragment.newInstance();
    }
}
