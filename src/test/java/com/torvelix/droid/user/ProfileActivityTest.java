/*
 * Opens ProfileActivity through createIntent with each JumpType and checks the page it shows: user
 * info with the sex dialog, the account page with logout, and about. Sex changes are checked
 * against the server's record of the token's user. The logout test registers this class on
 * EventBus, so onEvent can record the LoginEvent types that arrive.
 */
package com.torvelix.droid.user;

import android.support.v4.app.DialogFragment;

import com.mengdie.horoscope.R;
import com.torvelix.droid.AppTestBase;
import com.torvelix.droid.config.JumpType;
import com.torvelix.droid.event.LoginEvent;
import com.torvelix.droid.model.AccountModel;
import com.torvelix.droid.model.UserModel;
import com.torvelix.droid.module.UIHelper;
import com.torvelix.droid.module.user.activity.ProfileActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ProfileActivityTest extends AppTestBase {
    /**
     * Types of the LoginEvents received while this instance is registered; only the logout test
     * registers it.
     */
    private final List<String> logins = new ArrayList<>();

    @Subscribe
    public void onEvent(LoginEvent event) {
        logins.add(event.getType());
    }

    private ProfileActivity open(JumpType type) {
        // Goes through createIntent so the JumpType extra is set exactly as the app sets it.
        return Robolectric.buildActivity(ProfileActivity.class,
                ProfileActivity.createIntent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    @Test
    public void userInfoShowsTheUserAndTheSexDialogSavesTheChoice() {
        login("13800000002");
        ProfileActivity activity = open(JumpType.USERINFO);
        await(() -> text(activity, R.id.tv_info_name).equals("追风少年"));
        assertEquals("男", text(activity, R.id.tv_info_sex));
        assertEquals("13800000002", text(activity, R.id.tv_info_phone));

        click(activity, R.id.rl_info_sex);
        // The sex dialog is found by its UIHelper.TYPE tag. Picking female must change the label
        // to "女" and make the server store "1" for the user.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(UIHelper.TYPE);
        click(dialog.getDialog().findViewById(R.id.tv_sex_female));
        await(() -> text(activity, R.id.tv_info_sex).equals("女"));
        assertEquals("1", server.userOf(AccountModel.getInstance().getToken()).get("sex"));
    }

    @Test
    public void accountShowsThePhoneAndLogsOut() {
        login("13800000001");
        UserModel.getInstance().setPhone("13800000001");
        // Registered before the activity opens, so no event sent during logout is missed.
        EventBus.getDefault().register(this);
        ProfileActivity activity = open(JumpType.ACCOUNT);
        assertEquals("13800000001", text(activity, R.id.tv_account_phone));
        click(activity, R.id.tv_account_logout);
        assertFalse(AccountModel.getInstance().isLogin());
        // "[0]" means logout sent exactly one LoginEvent, and its type was "0".
        assertEquals("[0]", logins.toString());
        // Logging out also finishes the page.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutShowsTheAppNameAndVersion() {
        ProfileActivity activity = open(JumpType.ABOUT);
        assertEquals("星座运势", text(activity, R.id.tv_about_name));
        assertEquals("V1.0", text(activity, R.id.tv_about_version));
    }
}
