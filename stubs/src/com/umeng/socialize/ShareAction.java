// Stand-in for UMeng share and sign-in (com.umeng.socialize): a share of one web page to one
// platform. No platform is reachable here, so share() reports an error to the callback.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /** Starts the share, which fails: onStart, then onError. */
    public void share() {
        callback.onStart(platform);
        callback.onError(platform, new UnsupportedOperationException(
                "Sharing \"" + web.getUrl() + "\" to " + platform + " is not available"));
    }
}
