/*
 * Sends one GET for a sign's fortune, passing the caller's params through unchecked. No token
 * header is ever added here.
 */
package com.torvelix.droid.api.request;

import com.lzy.okgo.OkGo;
import com.torvelix.droid.api.BaseResponse;
import com.torvelix.droid.api.callback.ApiCallback;
import com.torvelix.droid.model.entity.HoroscopeEntity;

import java.util.Map;

public class HomeApi {

    /**
     * params: name (the sign's Chinese name) and type (today, tomorrow, week, month or year).
     */
    public static void requestHoroscope(Map<String, String> params, ApiCallback<BaseResponse<HoroscopeEntity>> callback, String tag) {
        OkGo.get(ApiClient.url("/api/horoscope"))
                .tag(tag)
                .params(params)
                .execute(callback);
    }
}
