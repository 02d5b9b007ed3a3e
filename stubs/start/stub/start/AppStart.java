package stub.start;

import android.app.Activity;

import com.torvelix.droid.module.start.activity.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): LauncherActivity under Robolectric with the stub server, the
 * app's own navigation followed until it settles, and what the screen then shows printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        AppHost.server();
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        System.out.println(AppHost.describe(AppHost.follow(launcher)));
    }
}
