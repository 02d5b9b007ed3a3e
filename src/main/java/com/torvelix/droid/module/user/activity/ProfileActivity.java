/*
 * Hosts one user subpage chosen by a JumpType carried in the intent. createIntent stores the type
 * under "jump_type", readArguments reads it back into jumpType, and createFragment maps it to the
 * matching fragment.
 */
package com.torvelix.droid.module.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torvelix.droid.config.JumpType;
import com.torvelix.droid.base.BaseCommonActivity;
import com.torvelix.droid.base.BaseFragment;
import com.torvelix.droid.module.user.fragment.AboutFragment;
import com.torvelix.droid.module.user.fragment.AccountFragment;
import com.torvelix.droid.module.user.fragment.AccountInfoFragment;
import com.torvelix.droid.module.user.fragment.ColloectFragment;
import com.torvelix.droid.module.user.fragment.SetFragment;

public class ProfileActivity extends BaseCommonActivity {
    private JumpType jumpType;

    @Override
    protected boolean readArguments( Bundle arguments ) {
        // Always returns true, even when the extra is absent and jumpType stays null.
        jumpType = (JumpType) getIntent().getSerializableExtra("jump_type");
        return true;
    }

    @Override
    protected BaseFragment createFragment() {
        BaseFragment fragment = null;
        // A switch on a null enum throws NullPointerException. An enum value with no case leaves
        // fragment null.
        switch (jumpType) {
            case ACCOUNT:
                fragment = AccountFragment.newInstance();
                break;
            case USERINFO:
                fragment = AccountInfoFragment.newInstance();
                break;
            case ABOUT:
                fragment = AboutFragment.newInstance();
                break;
            case COLLOECT:
                fragment = ColloectFragment.newInstance();
                break;
            case SET:
                fragment = SetFragment.newInstance();
                break;
        }
        return fragment;
    }
    public static Intent createIntent( Context context, JumpType jumpType) {
        Intent intent = new Intent(context, ProfileActivity.class);
        // The enum is stored as a Serializable extra, and readArguments casts it back under the
        // same key.
        intent.putExtra("jump_type", jumpType);
        return intent;
    }
}
