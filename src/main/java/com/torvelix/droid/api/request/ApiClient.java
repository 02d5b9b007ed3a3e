/*
 * Builds every request with OkGo. url joins a path to the current base from ApiConfig, tag groups
 * the caller's requests, and addToken adds the login token when asked. The callback then receives
 * the parsed envelope. Signing in by phone runs getImageCode, then sendSmsCode with the same
 * session id and the typed image code, then login with the SMS code. Some calls take a login flag
 * from the caller; the others ask AccountModel whether there is a login.
 */
package com.torvelix.droid.api.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.torvelix.droid.api.BaseResponse;
import com.torvelix.droid.api.callback.ApiCallback;
import com.torvelix.droid.config.ApiConfig;
import com.torvelix.droid.model.AccountModel;
import com.torvelix.droid.model.entity.AuthUser;
import com.torvelix.droid.model.entity.FeedbackEntity;
import com.torvelix.droid.model.entity.PicEntity;
import com.torvelix.droid.model.entity.TokenEntity;
import com.torvelix.droid.model.entity.UserEntity;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Account, verification and feedback calls. Paths are relative to ApiConfig's base URL.
 */
public class ApiClient {

    /**
     * Sends the login token in the "token" header when there is a login.
     */
    static void addToken(BaseRequest<?> request, boolean login) {
        // With login false no header is added, so the request carries no token at all.
        if (login) {
            request.headers("token", AccountModel.getInstance().getToken());
        }
    }

    static String url(String path) {
        // This is plain concatenation, so the base must not end with a slash while the paths start
        // with one. ApiConfig is read on every call, so a line set by setBaseUrl applies to every
        // request built after it.
        return ApiConfig.getBaseUrl() + path;
    }

    /**
     * Asks the given line (a base URL) whether it serves.
     */
    public static void checkLine(String line, ApiCallback<BaseResponse<Void>> callback, Object tag) {
        // Uses the candidate line directly instead of url(), so a line can be tested before
        // ApiConfig switches to it.
        OkGo.get(line + "/api/line/check")
                .tag(tag)
                .execute(callback);
    }

    /**
     * The body is a PNG image code tied to the session id.
     */
    public static <T> void getImageCode(String sessionId, AbsCallback<T> callback, Object tag) {
        // Takes a plain AbsCallback because the body is an image, not JSON for ApiCallback to
        // parse. The t parameter makes each URL unique, so an earlier cached image is not reused.
        OkGo.get(url("/api/verify/image"))
                .tag(tag)
                .params("session_id", sessionId)
                .params("t", "" + System.currentTimeMillis())
                .execute(callback);
    }

    /**
     * params: phone, type, verify_code (the image code) and session_id.
     */
    public static void sendSmsCode(Map<String, String> params, ApiCallback<BaseResponse<Void>> callback, Object tag) {
        // session_id must be the id passed to getImageCode, since the image code is tied to it. No
        // token is sent.
        OkGo.post(url("/api/sms/send"))
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    public static void login(String phone, String smsCode, ApiCallback<BaseResponse<TokenEntity>> callback, Object tag) {
        // The code is the one sent by sendSmsCode. No token header is added here.
        OkGo.post(url("/api/user/login"))
                .tag(tag)
                .params("phone", phone)
                .params("code", smsCode)
                .execute(callback);
    }

    /**
     * The sign-in may leave fields of the user unset; only the set ones are sent.
     */
    public static void authLogin(AuthUser user, ApiCallback<BaseResponse<TokenEntity>> callback, Object tag) {
        Map<String, String> params = new HashMap<>();
        params.put("auth_type", user.getAuthType());
        params.put("uid", user.getUid());
        params.put("nick_name", user.getNickName());
        params.put("avatar", user.getAvatar());
        params.put("sex", user.getSex());
        // Removing null through the values() view deletes whole entries, and removeAll drops every
        // null, not only the first. With nickName and sex unset, only auth_type, uid and avatar
        // remain.
        params.values().removeAll(Collections.singleton(null));
        OkGo.post(url("/api/user/auth_login"))
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * Succeeds while the token is valid; an expired or unknown token is a failure code.
     */
    public static void checkToken(String token, ApiCallback<BaseResponse<Void>> callback, Object tag) {
        // The token comes from the caller rather than AccountModel. It is sent whether or not
        // isLogin is true, so a stored token can be checked on its own.
        OkGo.post(url("/api/user/check_token"))
                .tag(tag)
                .headers("token", token)
                .execute(callback);
    }

    public static void getUserInfo(ApiCallback<BaseResponse<UserEntity>> callback, String tag) {
        GetRequest request = OkGo.get(url("/api/user/info")).tag(tag);
        // The token header is added only when AccountModel reports a login; otherwise the request
        // goes out without one.
        addToken(request, AccountModel.getInstance().isLogin());
        request.execute(callback);
    }

    /**
     * sex: "0" male, "1" female, as AuthUser carries it.
     */
    public static void updateSex(String sex, ApiCallback<BaseResponse<Void>> callback, Object tag) {
        // Follows the same login rule as getUserInfo.
        PostRequest request = OkGo.post(url("/api/user/sex")).tag(tag).params("sex", sex);
        addToken(request, AccountModel.getInstance().isLogin());
        request.execute(callback);
    }

    /**
     * Each file is sent as a "file" part; the answer lists the stored pictures in order.
     */
    public static void uploadPics(List<File> files, ApiCallback<BaseResponse<List<PicEntity>>> callback, Object tag, boolean login) {
        // All files share the single key "file". The caller's login flag, not AccountModel,
        // decides whether the token goes along.
        PostRequest request = OkGo.post(url("/api/upload")).tag(tag).addFileParams("file", files);
        addToken(request, login);
        request.execute(callback);
    }

    /**
     * params: type, contact, content and img (comma-joined picture ids).
     */
    public static void submitFeedback(Map<String, String> params, ApiCallback<BaseResponse<Void>> callback, Object tag, boolean login) {
        // Run uploadPics first, so the picture ids for img exist. The caller's flag decides the
        // token, so feedback can be sent without one.
        PostRequest request = OkGo.post(url("/api/feedback")).tag(tag).params(params);
        addToken(request, login);
        request.execute(callback);
    }

    /**
     * The feedback the logged-in user sent, newest first; empty without a login.
     */
    public static void getFeedbacks(ApiCallback<BaseResponse<List<FeedbackEntity>>> callback, Object tag) {
        // The token is sent only when AccountModel reports a login.
        GetRequest request = OkGo.get(url("/api/feedback/list")).tag(tag);
        addToken(request, AccountModel.getInstance().isLogin());
        request.execute(callback);
    }
}
