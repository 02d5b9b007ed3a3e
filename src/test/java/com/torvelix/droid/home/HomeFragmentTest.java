/*
 * Covers the sign page that the main screen shows as its first fragment: a stored sign decides
 * what loads, every text area fills, the legend tab swaps panels, and a pick arriving as a
 * HoroscopeSelectEvent reloads the page and stores the new sign. Without a stored sign, the sign
 * for the current time is shown.
 */
package com.torvelix.droid.home;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.mengdie.horoscope.R;
import com.torvelix.droid.AppTestBase;
import com.torvelix.droid.event.HoroscopeSelectEvent;
import com.torvelix.droid.model.AccountModel;
import com.torvelix.droid.model.UMModel;
import com.torvelix.droid.module.home.activity.ToggleActivity;
import com.torvelix.droid.module.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HomeFragmentTest extends AppTestBase {

    /**
     * The first fragment in the manager is taken as the shown page.
     */
    private static View page(MainActivity activity) {
        return activity.getSupportFragmentManager().getFragments().get(0).getView();
    }

    private static String shown(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void theStoredSignsHoroscopeFillsAllFourPartsAndTheToggleReloads() {
        // Stored before the activity is built, so the first load already uses it.
        UMModel.getInstance().setHoroscope("天蝎座");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = page(activity);
        await(() -> shown(page, R.id.tv_horoscope_name).startsWith("天蝎座(Scorpio)"));
        for (int id : new int[]{R.id.tv_horoscope_day, R.id.tv_luck_total, R.id.tv_luck_money, R.id.tv_feature_key,
                R.id.tv_feature_trait, R.id.tv_legend_content, R.id.tv_hudong_study, R.id.tv_hudong_partner}) {
            assertFalse(shown(page, id).isEmpty());
        }
        assertTrue(shown(page, R.id.tv_luck_total).contains("今日"));
        // The agreement path is filled by the same load.
        assertEquals("/page/agreement", AccountModel.getInstance().getXy());

        // The legend tab shows the legend panel, hides the luck panel and marks its own title
        // selected.
        click(page.findViewById(R.id.ll_home_legends));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_home_legend).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_home_luck).getVisibility());
        assertTrue(page.findViewById(R.id.tv_home_legend).isSelected());

        click(page.findViewById(R.id.ll_horoscope_toggle));
        assertEquals(ToggleActivity.class.getName(), nextStarted(activity));
        // The event is posted here as the picker would post it; afterwards the luck panel is
        // visible again.
        EventBus.getDefault().post(new HoroscopeSelectEvent("today", "金牛座"));
        await(() -> shown(page, R.id.tv_horoscope_name).startsWith("金牛座"));
        assertEquals("金牛座", UMModel.getInstance().getHoroscope());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_home_luck).getVisibility());
    }

    @Test
    public void withoutAStoredSignTodaysSignIsShown() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // TimeUtils gives the sign for the current time, which the page shows when none is stored.
        String today = TimeUtils.getZodiac(TimeUtils.getNowMills());
        await(() -> shown(page(activity), R.id.tv_horoscope_name).startsWith(today));
    }
}
