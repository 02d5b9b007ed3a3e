// Stand-in for UMeng share and sign-in (com.umeng.socialize): the platforms the app names, each with
// the package of the app that signs in and shares for it, and the name the user knows it by.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ("com.tencent.mobileqq", "QQ"),
    QZONE("com.tencent.mobileqq", "QQ空间"),
    WEIXIN("com.tencent.mm", "微信"),
    WEIXIN_CIRCLE("com.tencent.mm", "朋友圈");

    private final String appPackage;
    private final String label;

    SHARE_MEDIA(String appPackage, String label) {
        this.appPackage = appPackage;
        this.label = label;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public String getLabel() {
        return label;
    }
}
