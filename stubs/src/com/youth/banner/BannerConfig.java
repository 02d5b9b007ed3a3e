// Stand-in for the youth Banner (com.youth.banner): where the page dots sit.
package com.youth.banner;

public final class BannerConfig {

    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;

    private BannerConfig() {
    }
}
