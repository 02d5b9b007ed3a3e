/*
 * Opens the profile pages the way the app reaches them and checks what each row, dialog and toggle
 * leads to against the test server's stored state. Every open, dialog click and tap ends in
 * settle, which waits for OkGo to have no running calls and then gives pending work a turn, so
 * assertions read results of finished requests. Gestures are built by hand with an optional hold
 * for long presses, and picture picking answers the started picker with a result intent.
 */
package com.torvelix.droid.profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.flyco.tablayout.CommonTabLayout;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.okgo.OkGo;
import com.mengdie.horoscope.R;
import com.torvelix.droid.AppTestBase;
import com.torvelix.droid.api.BaseResponse;
import com.torvelix.droid.api.callback.ApiCallback;
import com.torvelix.droid.api.request.ArticleApi;
import com.torvelix.droid.config.ApiConfig;
import com.torvelix.droid.config.JumpType;
import com.torvelix.droid.event.CacheClearEvent;
import com.torvelix.droid.event.LoginEvent;
import com.torvelix.droid.event.TypeSelectEvent;
import com.torvelix.droid.model.AccountModel;
import com.torvelix.droid.module.feed.activity.FeedActivity;
import com.torvelix.droid.module.home.fragment.HomeFragment;
import com.torvelix.droid.module.home.fragment.OneFragment;
import com.torvelix.droid.module.home.fragment.ThreeFragment;
import com.torvelix.droid.module.user.activity.ProfileActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.start.AppHost;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The profile area's pages, opened and used as the app does. */
public class ProfileTest extends AppTestBase {
    /**
     * Types of received TypeSelectEvents; filled only after a test registers this instance.
     */
    private final List<String> posted = new ArrayList<>();

    @Subscribe
    public void onEvent(TypeSelectEvent event) {
        posted.add(event.getType());
    }

    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
        return activity;
    }

    private static Activity open(Intent intent) {
        Activity activity = AppHost.open(intent);
        settle();
        return activity;
    }

    private static Activity open(JumpType type) {
        return open(ProfileActivity.createIntent(RuntimeEnvironment.getApplication(), type));
    }

    /**
     * Network first, then the waitFor turn, so callbacks queued by a finished request also run.
     */
    private static void settle() {
        await(() -> OkGo.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        AppHost.waitFor(() -> true);
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void clickInDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        settle();
    }

    /**
     * The rect starts at 0,0 in the target and is moved into the list's coordinates. The main
     * looper is idled for the hold between down and up: with 1000 ms Android's default 500 ms
     * long-press timeout passes before the up, with 0 it is a plain tap.
     */
    private static void tap(ViewGroup list, View target, int holdMillis) {
        Rect r = new Rect(0, 0, target.getWidth(), target.getHeight());
        list.offsetDescendantRectToMyCoords(target, r);
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + holdMillis, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
        settle();
    }

    @Test
    public void profileTabShowsTheUserAndRoutesItsRows() {
        FragmentActivity activity = host(new ThreeFragment());
        assertEquals("立即登录", text(activity, R.id.tv_profile_name));
        click(activity, R.id.rl_profile_collect);
        assertEquals("com.torvelix.droid.module.account.activity.LoginActivity", nextStarted(activity));

        login("13800000001");
        // Posted after login so the already-shown fragment reloads the user's name and signature.
        EventBus.getDefault().post(new LoginEvent("0"));
        settle();
        assertEquals("星语者", text(activity, R.id.tv_profile_name));
        assertEquals("仰望星空，脚踏实地", text(activity, R.id.tv_profile_sign));
        click(activity, R.id.rl_profile_collect);
        // Logged in, the collect row starts ProfileActivity with jump_type COLLOECT, and row four
        // opens the settings page.
        assertEquals(JumpType.COLLOECT, next(activity).getSerializableExtra("jump_type"));
        click(activity, R.id.rl_profile_four);
        assertEquals("设置", text(open(next(activity)), R.id.tv_title_name));

        // A CacheClearEvent sets the cache label to 0B and shows the done toast.
        EventBus.getDefault().post(new CacheClearEvent("1"));
        assertEquals("0B", text(activity, R.id.tv_profile_cache));
        assertEquals("缓存清除完毕", lastToast());
    }

    @Test
    public void homeTabHasOnePagePerTypeAndPostsTheShownType() {
        EventBus.getDefault().register(this);
        FragmentActivity activity = host(new OneFragment());
        CommonTabLayout tabs = activity.findViewById(R.id.ctl_main_tab);
        // Raw pixels equal sp at Robolectric's default density of 1: 20 selected, 15 otherwise.
        assertEquals(20f, tabs.getTitleView(0).getTextSize(), 0.01);
        tabs.getTitleView(2).performClick();
        assertEquals(15f, tabs.getTitleView(0).getTextSize(), 0.01);
        assertEquals(20f, tabs.getTitleView(2).getTextSize(), 0.01);
        // The profile button posts the shown page's type, week for tab 2.
        click(activity, R.id.rl_main_profile);
        assertEquals("[week]", posted.toString());
        List<String> pages = new ArrayList<>();
        // Builds "type" or "type shown" per HomeFragment, proving exactly one of the five is not
        // hidden.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof HomeFragment) {
                pages.add(page.getArguments().getString("type") + (page.isHidden() ? "" : " shown"));
            }
        }
        assertEquals("[today, tomorrow, week shown, month, year]", pages.toString());
    }

    @Test
    public void settingsRowsReachTheirPages() {
        // With checkActivities on, starting an intent nothing resolves throws
        // ActivityNotFoundException, so the rate row falls back to its no-market toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Activity activity = open(JumpType.SET);
        click(activity, R.id.rl_profile_cache);
        clickInDialog(R.id.tv_delete_ok);
        assertEquals("缓存清除完毕", lastToast());
        click(activity, R.id.rl_set_grade);
        assertEquals("您的手机没有安装应用市场", lastToast());

        install("com.tencent.mm");
        click(activity, R.id.rl_set_share);
        clickInDialog(R.id.tv_share_wechat);
        assertShared(activity, "com.tencent.mm", "http://api.example/page/share");

        click(activity, R.id.rl_set_feedback);
        assertEquals(FeedActivity.class.getName(), nextStarted(activity));
        click(activity, R.id.rl_set_about);
        assertNotNull(activity.findViewById(R.id.tv_about_version));
    }

    /**
     * A fresh settings page per call, so the toggle reflects what was loaded rather than the last
     * click.
     */
    private static CompoundButton pushToggle() {
        Activity activity = open(JumpType.SET);
        click(activity, R.id.rl_set_push);
        settle();
        return activity.findViewById(R.id.tb_message_push);
    }

    @Test
    public void pushPageShowsAndSavesTheSetting() {
        login("13900000401");
        CompoundButton toggle = pushToggle();
        assertTrue(toggle.isChecked());
        toggle.performClick();
        settle();
        // One click saves 0 for this token, and a new page loads the toggle unchecked.
        assertEquals("0", server.pushSetting(AccountModel.getInstance().getToken()));
        assertFalse(pushToggle().isChecked());
    }

    private static Activity feedPage(int type) {
        return open(FeedActivity.createIntent(RuntimeEnvironment.getApplication(), type));
    }

    private static void submit(Activity activity, int typeRow, String content) {
        click(activity, typeRow);
        ((EditText) activity.findViewById(R.id.et_feedback_content)).setText(content);
        click(activity, R.id.tv_feedback_submit);
        settle();
    }

    @Test
    public void feedbackIsCheckedSentAndListed() {
        login("13900000402");
        Activity activity = feedPage(FeedActivity.FEEDBACK);
        click(activity, R.id.tv_title_right);
        assertEquals(FeedActivity.RECORD, next(activity).getIntExtra("feed_type", -1));
        // Checks run in order: type first, then an empty description.
        click(activity, R.id.tv_feedback_submit);
        assertEquals("请选择要反馈的类型", lastToast());
        submit(activity, R.id.rl_feedbac_two, "");
        assertEquals("请输入问题描述", lastToast());
        ((EditText) activity.findViewById(R.id.et_feedback_content)).setText("慢".repeat(230));
        // 230 characters typed, 200 kept, and the counter reads 200/200.
        assertEquals("慢".repeat(200), text(activity, R.id.et_feedback_content));
        assertEquals("200/200", text(activity, R.id.tv_feedback_num));

        ((EditText) activity.findViewById(R.id.et_feedback_contact)).setText("qq 123");
        submit(activity, R.id.rl_feedbac_three, "打不开");
        // The stored record joins type name, contact, content and picture list with bars; no
        // pictures gives [].
        assertTrue(server.feedbacks().contains("其他问题|qq 123|打不开|[]"));
        assertTrue(AppHost.describe(open(next(activity))).contains("提交成功"));
        assertTrue(AppHost.describe(feedPage(FeedActivity.RECORD)).contains("其他问题\n  打不开"));
    }

    private static void pick(Activity activity, ArrayList<ImageItem> items) {
        click(activity, R.id.iv_add_pic);
        shadowOf(activity).receiveResult(next(activity), 1004, new Intent().putExtra("extra_result_items", items));
        settle();
    }

    @Test
    public void picturesArePickedUploadedShownAndRemoved() throws Exception {
        Activity activity = feedPage(FeedActivity.FEEDBACK);
        ArrayList<ImageItem> items = new ArrayList<>();
        // Two small real files so the upload has data to read.
        for (String name : new String[] {"a.png", "b.png"}) {
            File file = new File(activity.getFilesDir(), name);
            Files.write(file.toPath(), name.getBytes());
            items.add(new ImageItem(file.getPath()));
        }
        // an upload that fails leaves every slot free
        ApiConfig.setBaseUrl("http://down.example");
        server.setLineDown("http://down.example", true);
        pick(activity, items);
        // A failed upload leaves all three slots; after the base URL is restored, picking the same
        // two gives 2/3 and a limit of 3 minus 2 = 1.
        assertEquals(3, ImagePicker.getInstance().getSelectLimit());
        ApiConfig.setBaseUrl("http://api.example");
        pick(activity, items);
        assertEquals("2/3", text(activity, R.id.tv_pic_num));
        assertEquals(1, ImagePicker.getInstance().getSelectLimit());

        RecyclerView pics = activity.findViewById(R.id.rv_feedback_pic);
        // The second picture opens the viewer at position 1 with both URLs; deleting the first
        // leaves 1/3.
        tap(pics, pics.getChildAt(1), 0);
        Intent viewer = next(activity);
        assertEquals(1, viewer.getIntExtra("position", -1));
        List<String> urls = viewer.getStringArrayListExtra("images");
        assertEquals(2, urls.size());
        tap(pics, pics.getChildAt(0).findViewById(R.id.tv_pic_delete), 0);
        assertEquals("1/3", text(activity, R.id.tv_pic_num));
        submit(activity, R.id.rl_feedbac_one, "图");
        assertTrue(server.feedbacks().toString().contains("||图|[" + urls.get(1).replaceAll(".*/", "") + "]"));
    }

    @Test
    public void collectionsAreListedOpenedDeletedAndClosed() {
        login("13900000403");
        for (String id : new String[] {"1", "7"}) {
            Map<String, String> params = new HashMap<>();
            params.put("art_id", id);
            params.put("type", "1");
            // Collected through the API with a settle after each, so both are stored before the
            // page opens.
            ArticleApi.collectArticle(params, new ApiCallback<BaseResponse<Void>>() {
                @Override
                public void onSuccess(BaseResponse<Void> data) {
                }
            }, "", true);
            settle();
        }
        Activity activity = open(JumpType.COLLOECT);
        RecyclerView list = activity.findViewById(R.id.rv_colloect_list);
        // The first row opens article 7; a 1000 ms hold on the second brings up the delete dialog,
        // leaving only 7 on the server and one row on screen.
        tap(list, list.getChildAt(0), 0);
        assertEquals("7", next(activity).getStringExtra("content"));
        tap(list, list.getChildAt(1), 1000);
        clickInDialog(R.id.dialog_tv_delete);
        assertEquals("[7]", server.collectedArticles(AccountModel.getInstance().getToken()).toString());
        assertEquals(1, list.getChildCount());

        // A user with no collections sees the empty view, whose button closes the page.
        login("13900000404");
        activity = open(JumpType.COLLOECT);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_collect_null).getVisibility());
        click(activity, R.id.tv_horoscope_colloect);
        assertTrue(activity.isFinishing());
    }
}
