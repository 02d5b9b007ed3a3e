/*
 * Shared Robolectric base for the app's tests. Before each test, resetApp takes the StubServer
 * from AppHost, nulls the singleton fields of the models and EventBus through reflection, clears
 * the toast repeat guard and points ApiConfig at the test line. Helpers then let tests log in with
 * a server-issued token, add fake share targets, click views, read texts and toasts, and wait on
 * conditions while the main looper runs.
 */
package com.torvelix.droid;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.mengdie.horoscope.R;
import com.torvelix.droid.config.ApiConfig;
import com.torvelix.droid.model.AccountModel;
import com.torvelix.droid.model.UMModel;
import com.torvelix.droid.model.UserModel;
import com.torvelix.droid.util.common.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;
import stub.start.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test on a fresh app: the saved models, the event bus and the toast's repeat guard
 * are cleared, the API line is the default one, and the stub server answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * The stub that answers API calls during a test; tests also ask it for the codes it issued and
     * the users it holds.
     */
    protected StubServer server;

    @Before
    public void resetApp() throws Exception {
        server = AppHost.server();
        // Nulling each static field drops the instance left by the previous test.
        clear(AccountModel.class, "instance", null);
        clear(UMModel.class, "instance", null);
        clear(UserModel.class, "instance", null);
        clear(EventBus.class, "defaultInstance", null);
        // Clearing lastMessage means a toast matching the previous test's last toast is still
        // shown and can be read.
        clear(ToastUtils.class, "lastMessage", "");
        // Set on every run so requests go to the test line even if an earlier test changed it.
        ApiConfig.setBaseUrl("http://api.example");
    }

    /**
     * Works on static fields only: the value is set with a null receiver, and setAccessible opens
     * private fields.
     */
    private static void clear(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Logs the given phone's user in as LoginPresenter would leave it.
     */
    protected void login(String phone) {
        AccountModel account = AccountModel.getInstance();
        // The token comes from the stub, so the server knows which user it belongs to. The login
        // type is left as it was.
        account.setToken(server.issueToken(phone));
        account.setLogin(true);
        account.writeToCache();
    }

    /**
     * Installs apps (WeChat, QQ) whose share page takes a text, as the real ones do.
     */
    protected static void install(String... packages) {
        for (String name : packages) {
            ComponentName page = new ComponentName(name, name + ".SharePage");
            // A share intent is matched against ACTION_SEND with text/plain, and startActivity
            // adds CATEGORY_DEFAULT to implicit intents, so the page needs both to be found.
            IntentFilter filter = IntentFilter.create(Intent.ACTION_SEND, "text/plain");
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(page);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(page, filter);
        }
    }

    /**
     * The share succeeded: the app's toast, and the page's URL handed to the platform's app.
     */
    protected static void assertShared(Activity activity, String app, String url) {
        assertEquals("分享成功", lastToast());
        // getNextStartedActivity removes the intent it returns, so each call sees the next
        // activity that was started.
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(app, sent.getPackage());
        // endsWith allows the share text to put words before the URL.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(url));
    }

    protected static void await(BooleanSupplier condition) {
        // waitFor's result is asserted, so a condition that never holds fails the test with this
        // message.
        assertTrue("condition not met in time", AppHost.waitFor(condition));
    }

    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Reads the text of the app's custom toast layout through tv_toast; returns null when no
        // toast has been shown.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /**
     * Clicks and runs the main looper once, as the next tap would find it.
     */
    protected static void click(View view) {
        view.performClick();
        // The condition is already true, so the wait ends after a single pass; its result is not
        // checked.
        AppHost.waitFor(() -> true);
    }

    /**
     * The class of the next activity the given one started, or null.
     */
    protected static String nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Removes the intent it reads, as assertShared does.
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
