/*
 * Drives the article screens through Robolectric: the sign pages behind a tab pager, the paged
 * turns list with pull-to-load and refresh, the article detail page with like, collect, comment
 * and share actions, the divination page, and a missing article. Helpers host a fragment in a bare
 * FragmentActivity, build touch gestures on real views, and finish a WebView page by hand, because
 * Robolectric's shadow WebView never loads anything itself. Results are read from started intents,
 * the test server's stored state, toasts, dialogs and the clipboard, so each assertion must follow
 * the click or wait that produces it.
 */
package com.torvelix.droid.article;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.mengdie.horoscope.R;
import com.torvelix.droid.AppTestBase;
import com.torvelix.droid.config.ApiConfig;
import com.torvelix.droid.model.AccountModel;
import com.torvelix.droid.module.detail.fragment.DetailFragment;
import com.torvelix.droid.module.divination.activity.DivinationActivity;
import com.torvelix.droid.module.home.activity.HomeActivity;
import com.torvelix.droid.module.home.fragment.TwoFragment;
import com.torvelix.droid.module.turn.adapter.ArticleAdapter;
import com.torvelix.droid.module.turn.fragment.StartTurnsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;
import java.util.Collections;

import stub.start.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ArticlesTest extends AppTestBase {

    /**
     * commitNow adds the fragment at once, and setup() has already taken the activity to resumed,
     * so the fragment's view exists when this returns.
     */
    static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /**
     * Down time and event time are the same reading, so every event sent here carries zero elapsed
     * time; the final 0 is the meta state.
     */
    static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /**
     * getDrawingRect gives the child's bounds in its own coordinates and
     * offsetDescendantRectToMyCoords moves them into the list's, so down and up land on the
     * child's centre. Both events go to the list, so its own touch handling sees the tap as it
     * would a finger.
     */
    static void tap(RecyclerView rv, View v) {
        Rect r = new Rect();
        v.getDrawingRect(r);
        rv.offsetDescendantRectToMyCoords(v, r);
        touch(rv, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY());
        touch(rv, MotionEvent.ACTION_UP, r.centerX(), r.centerY());
        // The condition is always true, so any effect here comes from the wait itself.
        AppHost.waitFor(() -> true);
    }

    /**
     * Presses at x 50, moves in ten equal steps, then lifts at the target. From 600 to 200 the
     * moves fall at 560, 520, … 200, an upward drag; from 100 to 600 they run 150, 200, … 600, a
     * downward pull.
     */
    static void drag(View v, int from, int to) {
        touch(v, MotionEvent.ACTION_DOWN, 50, from);
        for (int i = 1; i <= 10; i++) {
            touch(v, MotionEvent.ACTION_MOVE, 50, from + (to - from) * i / 10);
        }
        touch(v, MotionEvent.ACTION_UP, 50, to);
    }

    @Test
    public void twoShowsBannersAndOnePagePerSign() {
        TwoFragment two = new TwoFragment();
        FragmentActivity activity = host(two);
        // The banner's first child is used as its page container and, further down, its second
        // child as the indicator row.
        ViewGroup bannerPager = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.b_two_banner)).getChildAt(0);
        // Two children mean the banner pages are in; clicking the second starts a detail page
        // whose intent carries content "7".
        await(() -> bannerPager.getChildCount() == 2);
        bannerPager.getChildAt(1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("7", detail.getStringExtra("content"));

        ViewPager pager = activity.findViewById(R.id.vp_two_bottom);
        assertEquals(12, pager.getAdapter().getCount());
        assertEquals("白羊座", pager.getAdapter().getPageTitle(0));

        // The sign picker is opened for real, so tapping its row at index 3 can be checked against
        // the pager's current item.
        click(activity, R.id.rl_two_class);
        Activity toggle = AppHost.open(shadowOf(activity).getNextStartedActivity());
        RecyclerView signs = toggle.findViewById(R.id.rv_toggle_list);
        AppHost.waitFor(() -> true);
        tap(signs, signs.getChildAt(3));
        assertEquals(3, pager.getCurrentItem());

        // the view is made again, as after back navigation: one shown page per sign, one dot per
        // banner
        activity.getSupportFragmentManager().beginTransaction().detach(two).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(two).commitNow();
        // Looked up again because the old pager belonged to the destroyed view.
        ViewPager again = activity.findViewById(R.id.vp_two_bottom);
        assertEquals(12, again.getAdapter().getCount());
        assertTrue(again.getChildCount() > 0);
        ViewGroup dots = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.b_two_banner)).getChildAt(1);
        await(() -> dots.getChildCount() > 0);
        assertEquals(3, dots.getChildCount());
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void turnsPageRefreshAndFooter() {
        FragmentActivity activity = host(StartTurnsFragment.newInstance("白羊座"));
        RecyclerView list = activity.findViewById(R.id.rv_turns_list);
        View spring = activity.findViewById(R.id.sv_turns_list);
        ArticleAdapter adapter = (ArticleAdapter) list.getAdapter();
        // The first page holds five articles. An upward drag loads more, giving seven; a second
        // adds only the footer, so the count is 7 rows plus 1 footer = 8.
        await(() -> adapter.getData().size() == 5);
        drag(spring, 600, 200);
        await(() -> adapter.getData().size() == 7);
        drag(spring, 600, 200);
        await(adapter::hasFooter);
        assertEquals(8, adapter.getItemCount());
        // A downward pull refreshes: the footer goes and the data is back to the first page's
        // five.
        drag(spring, 100, 600);
        await(() -> !adapter.hasFooter() && adapter.getData().size() == 5);

        AppHost.waitFor(() -> true);
        tap(list, list.getChildAt(1));
        assertEquals("2", shadowOf(activity).getNextStartedActivity().getStringExtra("content"));

        // a refresh that fails leaves no old rows on screen
        ApiConfig.setBaseUrl("http://down.example");
        server.setLineDown("http://down.example", true);
        drag(spring, 100, 600);
        // Both parts must hold together, so an empty list seen while the request is still running
        // does not pass early.
        await(() -> OkGo.getOkHttpClient().dispatcher().runningCallsCount() == 0 && list.getChildCount() == 0);
    }

    /**
     * Waits until the WebView has been asked to load a URL, then calls the client's onPageFinished
     * with that URL, so later checks see the page's state after a finished load.
     */
    static Activity open(Intent intent, int webId) {
        Activity activity = AppHost.open(intent);
        WebView web = activity.findViewById(webId);
        ShadowWebView shadow = shadowOf(web);
        await(() -> shadow.getLastLoadedUrl() != null);
        shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
        return activity;
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static Activity detail(String id) {
        return open(HomeActivity.newIntent(app(), id), R.id.wv_detail_content);
    }

    /**
     * Clicks a view in the most recently shown dialog; with no dialog shown, or no view with that
     * id, this throws a null pointer.
     */
    static void dialogClick(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        AppHost.waitFor(() -> true);
    }

    /**
     * A reply dialog must already be open: this fills its field and presses send.
     */
    static void write(String text) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_reply_content)).setText(text);
        dialogClick(R.id.tv_reply_send);
    }

    /**
     * With nothing copied getPrimaryClip returns null and this throws.
     */
    static String clip() {
        ClipboardManager cm = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void detailLikeAndCollectAfterLogin() {
        Activity activity = detail("1");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_detail_bottom).getVisibility());
        View like = activity.findViewById(R.id.iv_articles_like);
        View collect = activity.findViewById(R.id.iv_articles_collect);
        // Before login, liking starts the login screen instead of changing state.
        click(activity, R.id.iv_articles_like);
        assertTrue(nextStarted(activity).endsWith("LoginActivity"));

        login("13800000001");
        click(activity, R.id.iv_articles_like);
        await(like::isSelected);
        click(activity, R.id.iv_articles_collect);
        await(collect::isSelected);
        // The server's list for the token holds article 1 after collecting and is empty after the
        // second click, so each click toggles on the server as well as on the icon.
        assertEquals(Arrays.asList(1), server.collectedArticles(AccountModel.getInstance().getToken()));
        click(activity, R.id.iv_articles_collect);
        await(() -> !collect.isSelected());
        assertEquals(Collections.emptyList(), server.collectedArticles(AccountModel.getInstance().getToken()));
        click(activity, R.id.iv_articles_like);
        await(() -> !like.isSelected());
    }

    @Test
    public void detailComments() {
        // Logged in before the page opens, so comments load for a signed-in user.
        login("13800000002");
        Activity activity = detail("1");
        RecyclerView rv = activity.findViewById(R.id.rv_comments_list);
        // Header count and two laid-out rows both come from the comments load, so both are awaited
        // before reading.
        await(() -> text(activity, R.id.tv_detail_comment).equals("全部评论(2)") && rv.getChildCount() == 2);
        assertEquals("2", text(activity, R.id.tv_articles_reply));

        tap(rv, rv.getChildAt(1).findViewById(R.id.tv_reply_like_num));
        await(() -> ((TextView) rv.getChildAt(1).findViewById(R.id.tv_reply_like_num)).getText().toString().equals("已赞 1"));

        tap(rv, rv.getChildAt(1).findViewById(R.id.ll_reply_all));
        write("同感");
        await(() -> server.commentContents(1).contains("同感"));

        AppHost.waitFor(() -> true);
        // The first nested reply under the second comment opens an action dialog whose delete
        // removes that reply on the server.
        ViewGroup replies = rv.getChildAt(1).findViewById(R.id.ll_reply_list);
        tap(rv, replies.getChildAt(0));
        dialogClick(R.id.tv_comment_delete);
        await(() -> !server.commentContents(1).contains("是的，很有意思"));

        // On the first comment the reply icon opens an action dialog, whose reply entry leads to
        // the write dialog.
        tap(rv, rv.getChildAt(0).findViewById(R.id.iv_reply));
        dialogClick(R.id.tv_comment_reply);
        write("补充");
        await(() -> server.commentContents(1).contains("补充"));
        AppHost.waitFor(() -> true);
        tap(rv, rv.getChildAt(0).findViewById(R.id.ll_reply_all));
        dialogClick(R.id.tv_comment_delete);
        await(() -> text(activity, R.id.tv_detail_comment).equals("全部评论(1)"));
        // The server keeps exactly these two texts, in this order.
        assertEquals(Arrays.asList("原来每个星座都有守护星", "同感"), server.commentContents(1));

        AppHost.waitFor(() -> true);
        tap(rv, rv.getChildAt(0).findViewById(R.id.tv_reply_num));
        assertEquals("星语者：原来每个星座都有守护星", text(activity, R.id.tv_reply_detail));
    }

    @Test
    public void detailShareActionsAndImageViewer() throws Exception {
        Activity activity = detail("1");
        String url = "http://api.example/page/article/1";
        // Before the package is installed the tv_share_wechat entry only toasts; afterwards
        // assertShared sees a share to that package whose link ends with the share=1 query.
        click(activity, R.id.iv_title_right);
        dialogClick(R.id.tv_share_wechat);
        assertEquals("请先安装微信", lastToast());

        install("com.tencent.mm");
        click(activity, R.id.iv_title_right);
        dialogClick(R.id.tv_share_wechat);
        assertShared(activity, "com.tencent.mm", "/page/article/1?share=1");
        click(activity, R.id.iv_title_right);
        dialogClick(R.id.tv_share_browser);
        // The browser entry starts a view of the plain article link, and copy puts the same link
        // on the clipboard.
        assertEquals(url, shadowOf(activity).getNextStartedActivity().getDataString());
        click(activity, R.id.iv_title_right);
        dialogClick(R.id.tv_share_copy);
        assertEquals(url, clip());
        assertEquals("链接复制成功", lastToast());

        // Calls the page's imageListener interface directly, as page script would: the tapped
        // image is the second entry of the comma-joined list, so the viewer opens at position 1.
        WebView web = activity.findViewById(R.id.wv_detail_content);
        ((DetailFragment.ImageJsInterface) shadowOf(web).getJavascriptInterface("imageListener"))
                .openImage("http://api.example/img/a.png,http://api.example/img/b.png,", "http://api.example/img/b.png");
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertTrue(viewer.getComponent().getClassName().endsWith("ImagePagerActivity"));
        assertEquals(1, viewer.getIntExtra("position", -1));
    }

    @Test
    public void divinationLoadsResultThenShares() throws Exception {
        Activity activity = open(DivinationActivity.newIntent(app(), "考试"), R.id.wv_divination_url);
        // The animation layout is gone once the load has been finished.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_divination_anim).getVisibility());
        click(activity, R.id.iv_title_right);
        dialogClick(R.id.tv_share_copy);
        // The copied link and the shared link end in the same path and query.
        assertTrue(clip().endsWith("/page/divination?content=%E8%80%83%E8%AF%95"));
        install("com.tencent.mobileqq");
        click(activity, R.id.iv_title_right);
        dialogClick(R.id.tv_share_qq);
        assertShared(activity, "com.tencent.mobileqq", "/page/divination?content=%E8%80%83%E8%AF%95");
    }

    @Test
    public void missingArticleOffersNoShare() {
        // No WebView finish is driven here; the check waits for the title's progress bar to hide
        // instead.
        Activity activity = AppHost.open(HomeActivity.newIntent(app(), "999"));
        await(() -> activity.findViewById(R.id.pb_title_loading).getVisibility() == View.GONE);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_detail_bottom).getVisibility());
        click(activity, R.id.iv_title_right);
        // null means no dialog has been shown in this test at all.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
