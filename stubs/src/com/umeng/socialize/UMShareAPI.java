// Stand-in for UMeng share and sign-in (com.umeng.socialize): platform sign-in is not available
// here, so every sign-in reports an error to its listener; activity results have nothing to finish.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    /** The action reported to UMAuthListener for a user-info request. */
    public static final int ACTION_GET_INFO = 2;

    private static final UMShareAPI instance = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return instance;
    }

    /** Starts a sign-in with the platform, which fails: onStart, then onError. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onError(platform, ACTION_GET_INFO,
                new UnsupportedOperationException("Sign-in with " + platform + " is not available"));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
