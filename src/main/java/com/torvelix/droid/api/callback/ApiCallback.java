/*
 * Connects OkGo's callbacks to the app. convertSuccess parses the body with the type captured at
 * construction and rejects envelopes that carry a failure code. A parsed value goes to the
 * one-argument onSuccess, and every failure goes to the two-argument onError, whose default shows
 * a toast.
 */
package com.torvelix.droid.api.callback;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.torvelix.droid.api.ApiException;
import com.torvelix.droid.api.BaseResponse;
import com.torvelix.droid.util.common.ToastUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Turns the JSON body into T, the type argument the anonymous subclass names. An answer whose code
 * says failure arrives in onError(Response, Exception) as an ApiException.
 */
public abstract class ApiCallback<T> extends AbsCallback<T> {

    private final Type type;

    public ApiCallback() {
        // getClass() is the subclass, so this reads the type argument it gave ApiCallback,
        // generics included. For new ApiCallback<BaseResponse<TokenEntity>>(){} this is
        // BaseResponse<TokenEntity>, so Gson builds data as a TokenEntity. A subclass that gives
        // no type argument fails this cast.
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    @Override
    public T convertSuccess(Response response) throws Exception {
        // The body is read once, as a string. An envelope with code 500 and a message becomes
        // ApiException(500, message) below.
        T result = new Gson().fromJson(response.body().string(), type);
        if (result instanceof BaseResponse) {
            BaseResponse base = (BaseResponse) result;
            if (!base.isSuccess()) {
                throw new ApiException(base.code, base.msg);
            }
        }
        return result;
    }

    @Override
    public void onSuccess(T t, Call call, Response response) {
        onSuccess(t);
    }

    public abstract void onSuccess(T data);

    @Override
    public void onError(Call call, Response response, Exception e) {
        // Calling super keeps OkGo's own error handling. Subclasses override the two-argument
        // onError to replace the toasts.
        super.onError(call, response, e);
        onError(response, e);
    }

    /**
     * Shows the server's message, or a network error for anything else.
     */
    public void onError(Response response, Exception e) {
        if (e instanceof ApiException) {
            ToastUtils.show(e.getMessage());
        } else {
            ToastUtils.show("网络异常，请稍后重试");
        }
    }
}
