package com.torvelix.droid.profile;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.mengdie.horoscope.R;
import com.torvelix.droid.config.JumpType;
import com.torvelix.droid.model.AccountModel;
import com.torvelix.droid.module.user.activity.ProfileActivity;
import com.torvelix.droid.widget.ToggleButton;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends ProfileTestBase {

    private static Activity settings() {
        Activity activity = open(ProfileActivity.createIntent(RuntimeEnvironment.getApplication(), JumpType.SET));
        settle();
        return activity;
    }

    private static void clickInDialog(Activity activity, int id) {
        ((DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("type"))
                .getDialog().findViewById(id).performClick();
        await(() -> true);
    }

    @Test
    public void settingsRowsReachTheirPages() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Activity activity = settings();
        assertEquals("0B", text(activity, R.id.tv_profile_cache));
        click(activity, R.id.rl_profile_cache);
        clickInDialog(activity, R.id.tv_delete_ok);
        assertEquals("缓存清除完毕", lastToast());

        click(activity, R.id.rl_set_grade);
        assertEquals("您的手机没有安装应用市场", lastToast());

        click(activity, R.id.rl_set_share);
        clickInDialog(activity, R.id.tv_share_qq);
        assertEquals("请先安装QQ", lastToast());
        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        shadowOf(activity.getPackageManager()).installPackage(weixin);
        click(activity, R.id.rl_set_share);
        clickInDialog(activity, R.id.tv_share_wechat);
        assertEquals("分享失败", lastToast());

        click(activity, R.id.rl_set_feedback);
        assertEquals("com.torvelix.droid.module.feed.activity.FeedActivity", nextStarted(activity));
        click(activity, R.id.rl_set_about);
        assertNotNull(activity.findViewById(R.id.tv_about_version));
    }

    @Test
    public void pushPageShowsAndSavesTheSetting() {
        login("13900000401");
        String token = AccountModel.getInstance().getToken();
        Activity activity = settings();
        click(activity, R.id.rl_set_push);
        settle();
        ToggleButton toggle = activity.findViewById(R.id.tb_message_push);
        assertTrue(toggle.isChecked());
        toggle.performClick();
        await(() -> "1".equals(server.pushSetting(token)));

        activity = settings();
        click(activity, R.id.rl_set_push);
        settle();
        assertFalse(((ToggleButton) activity.findViewById(R.id.tb_message_push)).isChecked());
    }
}
