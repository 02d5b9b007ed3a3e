/*
 * Runs the phone/SMS login and the third-party logins through ApiClient, all under the request tag
 * "login". Both paths share LoginCallback, which differs only in the login type it records. On
 * success the token and login state go into AccountModel and are cached before the LoginView is
 * told; on failure only the view is told.
 */
package com.torvelix.droid.presenter;

import com.torvelix.droid.api.BaseResponse;
import com.torvelix.droid.api.callback.ApiCallback;
import com.torvelix.droid.api.request.ApiClient;
import com.torvelix.droid.model.AccountModel;
import com.torvelix.droid.model.entity.AuthUser;
import com.torvelix.droid.model.entity.TokenEntity;
import com.torvelix.droid.presenter.view.LoginView;

import okhttp3.Response;

public class LoginPresenter {

    /** AccountModel login types; 0 is no login. */
    public static final int TYPE_PHONE = 1;
    public static final int TYPE_QQ = 2;
    public static final int TYPE_WEIXIN = 3;

    private LoginView view;

    public LoginPresenter(LoginView view) {
        this.view = view;
    }

    public void login(String phone, String smsCode) {
        ApiClient.login(phone, smsCode, new LoginCallback(TYPE_PHONE), "login");
    }

    public void authLogin(AuthUser user) {
        // Anything other than "qq" counts as WeChat, so "weixin", an unknown value and null all
        // give TYPE_WEIXIN.
        int type = "qq".equals(user.getAuthType()) ? TYPE_QQ : TYPE_WEIXIN;
        ApiClient.authLogin(user, new LoginCallback(type), "login");
    }

    /**
     * An inner class so it can reach view; each request gets its own instance carrying its login
     * type.
     */
    private class LoginCallback extends ApiCallback<BaseResponse<TokenEntity>> {

        private int loginType;

        LoginCallback(int loginType) {
            this.loginType = loginType;
        }

        @Override
        public void onSuccess(BaseResponse<TokenEntity> data) {
            AccountModel account = AccountModel.getInstance();
            account.setToken(data.data.getToken());
            account.setLogin(true);
            account.setLoginType(loginType);
            // The account is written to cache before the view is notified, so the stored copy
            // already holds the new token when the view reacts.
            account.writeToCache();
            view.onLoginSuccess();
        }

        @Override
        public void onError(Response response, Exception e) {
            // A failure leaves AccountModel untouched, so any earlier login state stays as it was.
            view.onLoginFailed();
        }
    }
}
