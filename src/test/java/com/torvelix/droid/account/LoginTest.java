/*
 * Drives LoginActivity against the stub server. It covers the field checks and toasts of the SMS
 * request and the login, a successful SMS login that refreshes an open MeActivity, a wrong code
 * that fails and brings a new image code, third-party sign-in through fake installed apps, and the
 * missing-app toasts and the agreement page. Every test enters through open, which waits until the
 * image code is drawn, so the session id and its code exist on the server before anything is
 * typed.
 */
package com.torvelix.droid.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import com.mengdie.horoscope.R;
import com.torvelix.droid.AppTestBase;
import com.torvelix.droid.model.AccountModel;
import com.torvelix.droid.module.account.activity.LoginActivity;
import com.torvelix.droid.module.user.activity.MeActivity;
import com.torvelix.droid.module.web.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import stub.start.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestBase {
    /**
     * A number the app's phone check accepts; the first test also shows that a number starting
     * with 12 is rejected.
     */
    private static final String PHONE = "13800000002";

    private LoginActivity open() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The image code is requested when the page opens; once the drawable is set, the session
        // id exists.
        await(() -> ((ImageView) activity.findViewById(R.id.iv_login_verify)).getDrawable() != null);
        return activity;
    }

    /**
     * Sets the text directly, without key events; TextWatchers on the field still see the change.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private String imageCode() {
        // Asks the stub for the answer to the picture it served this session.
        return server.imageCode(AccountModel.getInstance().getSessionId());
    }

    @Test
    public void smsRequestChecksItsFieldsThenSendsAndLoginRefreshesTheProfile() {
        // MeActivity is opened first so that it is alive to receive the login and reload its
        // profile.
        MeActivity me = Robolectric.buildActivity(MeActivity.class).setup().get();
        LoginActivity activity = open();
        click(activity, R.id.bt_login_code);
        assertEquals("请输入手机号", lastToast());
        type(activity, R.id.et_login_phone, "12800000002");
        click(activity, R.id.bt_login_code);
        assertEquals("请输入正确的手机格式", lastToast());
        type(activity, R.id.et_login_phone, PHONE);
        click(activity, R.id.bt_login_code);
        assertEquals("请输入图形验证码", lastToast());
        // No SMS has been sent while any field check was still failing.
        assertNull(server.lastSmsCode(PHONE));

        type(activity, R.id.et_login_verify, imageCode());
        click(activity, R.id.bt_login_code);
        await(() -> server.lastSmsCode(PHONE) != null);
        // The button disables only when its countdown starts, which happens after the server has
        // accepted the request.
        await(() -> !activity.findViewById(R.id.bt_login_code).isEnabled());

        type(activity, R.id.et_login_code, server.lastSmsCode(PHONE));
        click(activity, R.id.tv_login_submit);
        await(activity::isFinishing);
        assertTrue(AccountModel.getInstance().isLogin());
        // The name comes from the stub's user for this phone; the profile updates without
        // reopening MeActivity.
        await(() -> text(me, R.id.tv_profile_name).equals("追风少年"));
    }

    @Test
    public void loginChecksItsFieldsAndAWrongCodeFailsWithAToastAndANewImageCode() {
        LoginActivity activity = open();
        // Kept for comparison: after the failure, a different image code must have replaced it.
        String first = imageCode();
        click(activity, R.id.tv_login_submit);
        assertEquals("请输入手机号", lastToast());
        type(activity, R.id.et_login_phone, PHONE);
        click(activity, R.id.tv_login_submit);
        assertEquals("请输入手机验证码", lastToast());
        // A code the stub never issued, so the login request fails.
        type(activity, R.id.et_login_code, "000000");
        click(activity, R.id.tv_login_submit);
        await(() -> "登录失败".equals(lastToast()));
        // The failed login must also lead to a new image code on the server.
        await(() -> !first.equals(imageCode()));
        assertFalse(AccountModel.getInstance().isLogin());
        assertFalse(activity.isFinishing());
    }

    /**
     * Opens a fresh page, taps the given button and returns the server's user id for the stored
     * token, so callers can compare accounts.
     */
    private Object signIn(int button) {
        LoginActivity activity = open();
        click(activity, button);
        await(activity::isFinishing);
        assertTrue(AccountModel.getInstance().isLogin());
        Object user = server.userOf(AccountModel.getInstance().getToken()).get("id");
        assertNotNull(user);
        return user;
    }

    @Test
    public void weChatAndQqSignInLogInThroughTheServerWithOneAccountEach() {
        // Both apps must be visible to PackageManager; otherwise the buttons only show a toast.
        install("com.tencent.mm", "com.tencent.mobileqq");
        Object weChatUser = signIn(R.id.tv_login_wechat);
        // Signing in with WeChat twice reaches the same account, while QQ gives a different one.
        assertEquals(weChatUser, signIn(R.id.tv_login_wechat));
        assertNotEquals(weChatUser, signIn(R.id.tv_login_qq));
    }

    @Test
    public void socialButtonsAskForTheMissingAppAndTheAgreementOpensItsPage() {
        // The agreement is stored as a relative path, and the page joins it to the base URL set in
        // resetApp.
        AccountModel.getInstance().setXy("/page/agreement");
        LoginActivity activity = open();
        click(activity, R.id.tv_login_wechat);
        assertEquals("请先安装微信", lastToast());
        click(activity, R.id.tv_login_qq);
        assertEquals("请先安装QQ", lastToast());

        click(activity, R.id.ll_login_xy);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // AppHost.open launches the captured intent so its page can be inspected.
        Activity web = AppHost.open(intent);
        assertEquals("星座运势用户协议", text(web, R.id.tv_web_title));
        assertEquals("http://api.example/page/agreement",
                shadowOf((android.webkit.WebView) web.findViewById(R.id.wv_web_content)).getLastLoadedUrl());
    }
}
