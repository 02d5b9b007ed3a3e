/*
 * Adapts the banner library's loader to the app's ImageLoader. path is cast to String without a
 * check, so any other type throws ClassCastException.
 */
package com.torvelix.droid.util;

import android.content.Context;
import android.widget.ImageView;

import com.torvelix.droid.util.common.ImageLoader;

/**
 * Loads a banner page's image from its URL.
 */
public class BannerImageLoader extends com.youth.banner.loader.ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        ImageLoader.loadImage(context, (String) path, imageView);
    }
}
