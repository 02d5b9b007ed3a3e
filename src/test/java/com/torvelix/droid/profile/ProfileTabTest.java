package com.torvelix.droid.profile;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.flyco.tablayout.CommonTabLayout;
import com.mengdie.horoscope.R;
import com.torvelix.droid.config.JumpType;
import com.torvelix.droid.event.CacheClearEvent;
import com.torvelix.droid.event.LoginEvent;
import com.torvelix.droid.event.TypeSelectEvent;
import com.torvelix.droid.module.home.fragment.HomeFragment;
import com.torvelix.droid.module.home.fragment.OneFragment;
import com.torvelix.droid.module.home.fragment.ThreeFragment;
import com.torvelix.droid.module.user.activity.ProfileActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ProfileTabTest extends ProfileTestBase {
    private final List<String> posted = new ArrayList<>();

    @Subscribe
    public void onEvent(TypeSelectEvent event) {
        posted.add(event.getType());
    }

    @Test
    public void profileTabShowsTheUserAndRoutesItsRows() throws Exception {
        FragmentActivity activity = host(new ThreeFragment());
        assertEquals("立即登录", text(activity, R.id.tv_profile_name));
        click(activity, R.id.rl_profile_collect);
        assertEquals("com.torvelix.droid.module.account.activity.LoginActivity", nextStarted(activity));

        login("13800000001");
        EventBus.getDefault().post(new LoginEvent("0"));
        await(() -> text(activity, R.id.tv_profile_name).equals("星语者"));
        assertEquals("仰望星空，脚踏实地", text(activity, R.id.tv_profile_sign));
        click(activity, R.id.rl_profile_collect);
        assertEquals(JumpType.COLLOECT, next(activity).getSerializableExtra("jump_type"));
        click(activity, R.id.rl_profile_four);
        ProfileActivity settings = (ProfileActivity) open(next(activity));
        assertEquals("设置", text(settings, R.id.tv_title_name));

        Files.write(new File(activity.getCacheDir(), "c").toPath(), new byte[2048]);
        EventBus.getDefault().post(new CacheClearEvent("1"));
        assertEquals("0B", text(activity, R.id.tv_profile_cache));
        assertEquals("缓存清除完毕", lastToast());
    }

    @Test
    public void homeTabHasOnePagePerTypeAndPostsTheShownType() {
        EventBus.getDefault().register(this);
        FragmentActivity activity = host(new OneFragment());
        List<String> types = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                types.add(f.getArguments().getString("type"));
            }
        }
        assertEquals("[today, tomorrow, week, month, year]", types.toString());
        CommonTabLayout tabs = activity.findViewById(R.id.ctl_main_tab);
        assertEquals(20f, tabs.getTitleView(0).getTextSize(), 0.01);
        tabs.getTitleView(2).performClick();
        assertEquals(15f, tabs.getTitleView(0).getTextSize(), 0.01);
        assertEquals(20f, tabs.getTitleView(2).getTextSize(), 0.01);
        click(activity, R.id.rl_main_profile);
        assertEquals("[week]", posted.toString());
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        assertTrue(pages.get(1).isHidden() && !pages.get(3).isHidden());
    }
}
