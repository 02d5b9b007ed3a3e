/*
 * Static helpers for the login page's two-step check. loadImageCode fetches a picture code, and
 * sendSmsCode posts the typed picture code along with the phone data to request an SMS. Both call
 * sessionId first, which creates and caches a random UUID the first time it is needed. That lets
 * the server match the picture it drew to the answer sent later. After an SMS attempt the picture
 * is refreshed when needed.
 */
package com.torvelix.droid.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.lzy.okgo.callback.AbsCallback;
import com.torvelix.droid.api.ApiException;
import com.torvelix.droid.api.BaseResponse;
import com.torvelix.droid.api.callback.ApiCallback;
import com.torvelix.droid.api.request.ApiClient;
import com.torvelix.droid.model.AccountModel;
import com.torvelix.droid.util.common.ToastUtils;
import com.torvelix.droid.widget.ButtonTimer;

import java.util.Map;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The image code and the SMS code of the login page. Both are tied to this device's session id,
 * made once and kept in AccountModel.
 */
public class VerifyCodeHelper {

    /**
     * Null and empty both count as no id. A new UUID is written to cache at once, so later calls
     * and both kinds of request carry the same value.
     */
    private static String sessionId() {
        AccountModel account = AccountModel.getInstance();
        if (account.getSessionId() == null || account.getSessionId().isEmpty()) {
            account.setSessionId(UUID.randomUUID().toString());
            account.writeToCache();
        }
        return account.getSessionId();
    }

    /**
     * Fetches a new image code for the session and shows it.
     */
    public static void loadImageCode(final ImageView codeView) {
        ApiClient.getImageCode(sessionId(), new AbsCallback<Bitmap>() {
            @Override
            public Bitmap convertSuccess(Response response) throws Exception {
                // Decodes the response body into a Bitmap in the conversion step, before onSuccess
                // receives it. decodeStream returns null for data that is not an image, and
                // setImageBitmap(null) then clears the view.
                return BitmapFactory.decodeStream(response.body().byteStream());
            }

            @Override
            public void onSuccess(Bitmap bitmap, Call call, Response response) {
                codeView.setImageBitmap(bitmap);
            }
        }, "image_code");
    }

    /**
     * Sends the SMS code; params carry phone, type and verify_code (the typed image code). The
     * server takes the image code once, so on failure a new one is shown; with
     * refreshImageCode a new one is shown after a success too.
     */
    public static void sendSmsCode(Map<String, String> params, final boolean refreshImageCode,
                                   final ButtonTimer button, final ImageView codeView) {
        // Adds session_id to the caller's own map, so the map must be modifiable, and the caller
        // sees the added key afterwards.
        params.put("session_id", sessionId());
        ApiClient.sendSmsCode(params, new ApiCallback<BaseResponse<Void>>() {
            @Override
            public void onSuccess(BaseResponse<Void> data) {
                ToastUtils.show("验证码已发送");
                // The countdown starts only after the server has accepted the request, so a failed
                // send leaves the button usable.
                button.start();
                if (refreshImageCode) {
                    loadImageCode(codeView);
                }
            }

            @Override
            public void onError(Response response, Exception e) {
                // Calling super first keeps ApiCallback's shared error handling; the new picture
                // then replaces the one just used.
                super.onError(response, e);
                loadImageCode(codeView);
            }
        }, "sms");
    }
}
