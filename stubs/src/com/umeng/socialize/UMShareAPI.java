// Stand-in for UMeng share and sign-in (com.umeng.socialize), not the service: a sign-in completes
// at once with this install's account for the platform, an open id made on the first sign-in and
// kept in the app's preferences, named after the platform; activity results have nothing to finish.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {

    /** The action reported to UMAuthListener for a user-info request. */
    public static final int ACTION_GET_INFO = 2;

    private static final UMShareAPI instance = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return instance;
    }

    /** Signs in with the platform: onStart, then onComplete with the account's open id and profile. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        SharedPreferences accounts = activity.getSharedPreferences("umeng_accounts", Context.MODE_PRIVATE);
        String openId = accounts.getString(platform.name(), null);
        if (openId == null) {
            openId = UUID.randomUUID().toString().replace("-", "");
            accounts.edit().putString(platform.name(), openId).apply();
        }
        Map<String, String> data = new HashMap<>();
        data.put("openid", openId);
        data.put("name", platform.getLabel() + "用户");
        data.put("iconurl", "");
        data.put("gender", "男");
        listener.onComplete(platform, ACTION_GET_INFO, data);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
