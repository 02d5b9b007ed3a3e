/*
 * Checks the main screen: five HomeFragment pages behind a tab bar, a larger title on the selected
 * tab, the profile button, and a double back press that exits. The exit is caught by a
 * SecurityManager that turns System.exit into an exception, and the previous manager is put back
 * afterwards.
 */
package com.torvelix.droid.home;

import android.view.KeyEvent;

import com.flyco.tablayout.CommonTabLayout;
import com.mengdie.horoscope.R;
import com.torvelix.droid.AppTestBase;
import com.torvelix.droid.module.home.fragment.HomeFragment;
import com.torvelix.droid.module.main.MainActivity;
import com.torvelix.droid.module.user.activity.MeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class MainActivityTest extends AppTestBase {

    @Test
    public void oneHoroscopePagePerTabAndTheSelectedTitleIsLarger() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(5, activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).count());
        CommonTabLayout tabs = activity.findViewById(R.id.ctl_main_tab);
        click(tabs.getTitleView(2));
        // getTextSize is in pixels, so the expected sizes are scaled: 20sp selected, 15sp
        // otherwise.
        float density = activity.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(20 * density, tabs.getTitleView(2).getTextSize(), 0.01);
        assertEquals(15 * density, tabs.getTitleView(0).getTextSize(), 0.01);
        // Only the fragment for the chosen tab is visible.
        assertTrue(activity.getSupportFragmentManager().getFragments().get(2).isVisible());
        assertFalse(activity.getSupportFragmentManager().getFragments().get(0).isVisible());

        click(activity, R.id.rl_main_profile);
        assertEquals(MeActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void backTwiceExitsWithTheToastBetween() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press only warns with a toast and leaves the activity running.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", lastToast());
        assertFalse(activity.isFinishing());

        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Allowing every permission keeps checkExit as the only change, so restoring the old
            // manager in finally is not blocked.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // The second press must reach System.exit; the message carries status 0, and finish
            // has already been called.
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail("the second Back must exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        assertTrue(activity.isFinishing());
    }
}
