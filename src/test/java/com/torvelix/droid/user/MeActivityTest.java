/*
 * Checks MeActivity in both login states. Logged out, the gated rows all lead to LoginActivity,
 * the about row opens ProfileActivity with JumpType.ABOUT, and the cache row's confirm dialog
 * empties the cache. Logged in, the header shows the user loaded from the server, and the info row
 * opens the profile with JumpType.USERINFO.
 */
package com.torvelix.droid.user;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.mengdie.horoscope.R;
import com.torvelix.droid.AppTestBase;
import com.torvelix.droid.config.JumpType;
import com.torvelix.droid.model.UMModel;
import com.torvelix.droid.model.UserModel;
import com.torvelix.droid.module.UIHelper;
import com.torvelix.droid.module.account.activity.LoginActivity;
import com.torvelix.droid.module.user.activity.MeActivity;
import com.torvelix.droid.module.user.activity.ProfileActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MeActivityTest extends AppTestBase {

    @Test
    public void loggedOutTheLoginGatedRowsOpenLoginAndTheCacheDialogClearsTheCache() throws Exception {
        // The sign set here must show in tv_profile_horoscope even with no login.
        UMModel.getInstance().setHoroscope("巨蟹座");
        // Writes 2048 zero bytes into the app cache directory so the cache row has a known size:
        // 2048 / 1024 = 2.00, shown as "2.00KB".
        try (FileOutputStream out = new FileOutputStream(new File(
                org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "page.tmp"))) {
            out.write(new byte[2048]);
        }
        MeActivity activity = Robolectric.buildActivity(MeActivity.class).setup().get();
        assertEquals("立即登录", text(activity, R.id.tv_profile_name));
        assertEquals("巨蟹座", text(activity, R.id.tv_profile_horoscope));
        // Logged out, the signature line is hidden but keeps its layout space (INVISIBLE, not
        // GONE).
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv_profile_sign).getVisibility());
        assertEquals("2.00KB", text(activity, R.id.tv_profile_cache));
        // Each gated row is clicked and checked on its own, so every row must start LoginActivity
        // by itself.
        for (int row : new int[]{R.id.rl_profile_one, R.id.rl_profile_two, R.id.ll_me_login}) {
            click(activity, row);
            assertEquals(LoginActivity.class.getName(), nextStarted(activity));
        }
        // The about row needs no login; it passes the page to show through the UIHelper.JUMP_TYPE
        // extra.
        click(activity, R.id.rl_profile_three);
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), about.getComponent().getClassName());
        assertEquals(JumpType.ABOUT, about.getSerializableExtra(UIHelper.JUMP_TYPE));

        click(activity, R.id.rl_profile_four);
        // The confirm dialog is found by its UIHelper.TYPE tag. After confirming, the size must
        // read "0B", a toast must report the clearing, and no fragment with that tag may remain.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(UIHelper.TYPE);
        click(dialog.getDialog().findViewById(R.id.tv_delete_ok));
        assertEquals("0B", text(activity, R.id.tv_profile_cache));
        assertEquals("缓存清除完毕", lastToast());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(UIHelper.TYPE));
    }

    @Test
    public void loggedInTheUserIsShownAndTheInfoRowOpensTheProfile() {
        login("13800000001");
        MeActivity activity = Robolectric.buildActivity(MeActivity.class).setup().get();
        // The profile arrives through an asynchronous request, so the test waits for the name
        // rather than reading it at once.
        await(() -> text(activity, R.id.tv_profile_name).equals("星语者"));
        assertEquals("仰望星空，脚踏实地", text(activity, R.id.tv_profile_sign));
        // Loading the logged-in profile also stores the phone in UserModel.
        assertEquals("13800000001", UserModel.getInstance().getPhone());
        click(activity, R.id.rl_profile_one);
        assertEquals(JumpType.USERINFO, shadowOf(activity).getNextStartedActivity().getSerializableExtra(UIHelper.JUMP_TYPE));
    }
}
