package com.torvelix.droid.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.torvelix.droid.AppTestBase;

import org.robolectric.Robolectric;

import java.time.Duration;

import stub.start.AppHost;

import static org.robolectric.Shadows.shadowOf;

/** Hosting of pages, and real taps and long presses on list items. */
abstract class ProfileTestBase extends AppTestBase {

    static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        AppHost.waitFor(() -> true);
        return activity;
    }

    static Activity open(Intent intent) {
        Activity activity = AppHost.open(intent);
        AppHost.waitFor(() -> true);
        return activity;
    }

    /** Waits until every sent request has been answered and its answer handled. */
    static void settle() {
        await(() -> OkGo.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        AppHost.waitFor(() -> true);
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Touches the list at the middle of the given view inside it. */
    static void tap(View list, View target, boolean longPress) {
        int[] l = new int[2];
        int[] t = new int[2];
        list.getLocationInWindow(l);
        target.getLocationInWindow(t);
        float x = t[0] - l[0] + target.getWidth() / 2f;
        float y = t[1] - l[1] + target.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        if (longPress) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        AppHost.waitFor(() -> true);
    }
}
