/*
 * Fetches the start-up settings with one GET on the current base URL, without a token. The answer
 * reaches the callback as BaseResponse<InitEntity>.
 */
package com.torvelix.droid.api.request;

import com.lzy.okgo.OkGo;
import com.torvelix.droid.api.BaseResponse;
import com.torvelix.droid.api.callback.ApiCallback;
import com.torvelix.droid.model.entity.InitEntity;

public class InitApi {

    /**
     * The app's start-up settings: the agreement page path and the share content.
     */
    public static void requestInit(ApiCallback<BaseResponse<InitEntity>> callback, String tag) {
        OkGo.get(ApiClient.url("/api/init"))
                .tag(tag)
                .execute(callback);
    }
}
