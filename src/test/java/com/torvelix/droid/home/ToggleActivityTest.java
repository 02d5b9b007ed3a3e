/*
 * Tests the sign picker's two modes. Opened with an empty type it is the first-run screen, where a
 * pick, the close button or back starts MainActivity and sets the open flag. Opened with a type it
 * posts a HoroscopeSelectEvent with that type and the picked sign, starts nothing and finishes;
 * the test registers itself on EventBus to collect those events.
 */
package com.torvelix.droid.home;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.mengdie.horoscope.R;
import com.torvelix.droid.AppTestBase;
import com.torvelix.droid.event.HoroscopeSelectEvent;
import com.torvelix.droid.model.UMModel;
import com.torvelix.droid.module.home.activity.ToggleActivity;
import com.torvelix.droid.module.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ToggleActivityTest extends AppTestBase {
    /**
     * Filled by onEvent only in the test that registers this instance.
     */
    private final List<HoroscopeSelectEvent> events = new ArrayList<>();

    @Subscribe
    public void onEvent(HoroscopeSelectEvent event) {
        events.add(event);
    }

    private ToggleActivity open(String type) {
        return Robolectric.buildActivity(ToggleActivity.class, ToggleActivity.newIntent(
                RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /**
     * findViewByPosition returns null for a row not laid out. Rows are direct children, so left
     * and top are already in the list's coordinates; down at time 0 and up 50 ms later make a
     * short tap.
     */
    static void tap(RecyclerView list, int position) {
        View item = list.getLayoutManager().findViewByPosition(position);
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void firstRunStoresTheChosenSignAndOpensTheMainScreen() {
        ToggleActivity activity = open("");
        RecyclerView list = activity.findViewById(R.id.rv_toggle_list);
        assertEquals(12, list.getAdapter().getItemCount());
        // Position 2 is the third sign, which is saved as the chosen one.
        tap(list, 2);
        assertEquals("双子座", UMModel.getInstance().getHoroscope());
        assertTrue(UMModel.getInstance().isOpen());
        assertEquals(MainActivity.class.getName(), nextStarted(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeAndBackOnFirstRunOpenTheMainScreenToo() {
        ToggleActivity closed = open("");
        click(closed, R.id.iv_toggle_close);
        assertEquals(MainActivity.class.getName(), nextStarted(closed));
        assertTrue(UMModel.getInstance().isOpen());

        // A fresh activity, since the first has already finished.
        ToggleActivity back = open("");
        back.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(MainActivity.class.getName(), nextStarted(back));
        assertTrue(back.isFinishing());
    }

    @Test
    public void openedWithATypeThePickIsPostedAndTheScreenCloses() {
        EventBus.getDefault().register(this);
        ToggleActivity activity = open("week");
        // Position 4 is the fifth sign, 狮子座.
        tap((RecyclerView) activity.findViewById(R.id.rv_toggle_list), 4);
        assertEquals(1, events.size());
        assertEquals("week", events.get(0).getType());
        assertEquals("狮子座", events.get(0).getName());
        assertNull(nextStarted(activity));
        assertTrue(activity.isFinishing());
    }
}
