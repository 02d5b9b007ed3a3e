/*
 * Loads the image at url into iv through Glide, with the request tied to the lifecycle of the
 * given context.
 */
package com.torvelix.droid.util.common;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {

	public static void loadImage(Context context, String url, ImageView iv) {
		Glide.with(context).load(url).into(iv);
	}
}
