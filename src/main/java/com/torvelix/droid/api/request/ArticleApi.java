/*
 * Each call builds its request through the private get or post helper, which prefixes the base
 * URL, sets the tag and may add the token. The call then adds its own parameters and executes with
 * the caller's callback. Calls without a login parameter use isLogin, so they follow
 * AccountModel's state at that moment. The push setting uses one path for both reading (GET) and
 * writing (POST).
 */
package com.torvelix.droid.api.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.torvelix.droid.api.BaseResponse;
import com.torvelix.droid.api.callback.ApiCallback;
import com.torvelix.droid.model.AccountModel;
import com.torvelix.droid.model.entity.ArticlesEntity;
import com.torvelix.droid.model.entity.BannerEntity;
import com.torvelix.droid.model.entity.CommentEntity;
import com.torvelix.droid.model.entity.DetailEntity;
import com.torvelix.droid.model.entity.DivinationEntity;
import com.torvelix.droid.model.entity.PushEntity;

import java.util.List;
import java.util.Map;

/**
 * Articles, banners, comments, likes, collections, push setting and divination. Where a call
 * takes a login flag, the token goes along only when it is true.
 */
public class ArticleApi {

    /**
     * Returns the request without executing it, so each caller can chain params before execute.
     * The token header, if any, is set here first.
     */
    private static GetRequest get(String path, Object tag, boolean login) {
        GetRequest request = OkGo.get(ApiClient.url(path)).tag(tag);
        ApiClient.addToken(request, login);
        return request;
    }

    /**
     * Works like get, but for POST; the caller adds the form params after this returns.
     */
    private static PostRequest post(String path, Object tag, boolean login) {
        PostRequest request = OkGo.post(ApiClient.url(path)).tag(tag);
        ApiClient.addToken(request, login);
        return request;
    }

    /**
     * Read at every call, so a login or logout takes effect on the next request.
     */
    private static boolean isLogin() {
        return AccountModel.getInstance().isLogin();
    }

    /**
     * Five articles a page (page counts from 1); a sign name keeps its own and the general ones.
     */
    public static void getArticles(String page, String horoscope, ApiCallback<BaseResponse<List<ArticlesEntity>>> callback, Object tag) {
        get("/api/article/list", tag, isLogin())
                .params("page", page)
                .params("horoscope", horoscope)
                .execute(callback);
    }

    /**
     * The token follows the current login state; no parameters are sent.
     */
    public static void getBanners(ApiCallback<BaseResponse<List<BannerEntity>>> callback, Object tag) {
        get("/api/article/banners", tag, isLogin()).execute(callback);
    }

    /**
     * params: art_id.
     */
    public static void getArticleDetail(Map<String, String> params, ApiCallback<BaseResponse<DetailEntity>> callback, Object tag, boolean login) {
        get("/api/article/detail", tag, login).params(params).execute(callback);
    }

    /**
     * params: art_id.
     */
    public static void getCommentList(Map<String, String> params, ApiCallback<BaseResponse<CommentEntity>> callback, Object tag, boolean login) {
        get("/api/comment/list", tag, login).params(params).execute(callback);
    }

    /**
     * params: art_id, comment_id, type ("1" like, "0" undo).
     */
    public static void likeComment(Map<String, String> params, ApiCallback<BaseResponse<Void>> callback, Object tag, boolean login) {
        // Here type "0" undoes a like, while likeArticle uses "-1" for the same thing. The two
        // codes are not interchangeable.
        post("/api/comment/like", tag, login).params(params).execute(callback);
    }

    /**
     * params: art_id, type ("1" like, "-1" undo).
     */
    public static void likeArticle(Map<String, String> params, ApiCallback<BaseResponse<Void>> callback, Object tag, boolean login) {
        post("/api/article/like", tag, login).params(params).execute(callback);
    }

    /**
     * params: art_id, type ("1" collect, "0" remove).
     */
    public static void collectArticle(Map<String, String> params, ApiCallback<BaseResponse<Void>> callback, Object tag, boolean login) {
        // deleteCollect also runs through this call, so a change here changes removal too.
        post("/api/article/collect", tag, login).params(params).execute(callback);
    }

    /**
     * params: art_id, comment; for a reply also comment_id and reply_user.
     */
    public static void postComment(Map<String, String> params, ApiCallback<BaseResponse<Void>> callback, Object tag, boolean login) {
        // Without comment_id and reply_user, the post is a top-level comment.
        post("/api/comment/post", tag, login).params(params).execute(callback);
    }

    /**
     * params: comment_id (an own comment).
     */
    public static void deleteComment(Map<String, String> params, ApiCallback<BaseResponse<Void>> callback, Object tag, boolean login) {
        post("/api/comment/delete", tag, login).params(params).execute(callback);
    }

    /**
     * The user's collected articles, newest first; none is a failure answer.
     */
    public static void getCollects(ApiCallback<BaseResponse<List<ArticlesEntity>>> callback, Object tag) {
        get("/api/collect/list", tag, isLogin()).execute(callback);
    }

    /**
     * Removing a collection is the collect call with type "0"; params: art_id, type.
     */
    public static void deleteCollect(Map<String, String> params, ApiCallback<BaseResponse<Void>> callback, Object tag, boolean login) {
        // Uses the same endpoint and parameters as collectArticle. The caller must put type "0" in
        // params, because nothing here sets it.
        collectArticle(params, callback, tag, login);
    }

    /**
     * A GET on /api/push reads the setting; updatePush POSTs to the same path.
     */
    public static void getPushSetting(ApiCallback<BaseResponse<PushEntity>> callback, Object tag) {
        get("/api/push", tag, isLogin()).execute(callback);
    }

    /**
     * push: "1" or "0".
     */
    public static void updatePush(String push, ApiCallback<BaseResponse<Void>> callback, Object tag) {
        // push is sent as given; nothing checks that it is "1" or "0".
        post("/api/push", tag, isLogin()).params("push", push).execute(callback);
    }

    /**
     * content: what the user asks about; the answer names the result page.
     */
    public static void getDivination(String content, ApiCallback<BaseResponse<DivinationEntity>> callback, Object tag) {
        get("/api/divination", tag, isLogin()).params("content", content).execute(callback);
    }
}
