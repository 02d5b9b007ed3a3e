/*
 * Writes any object at debug level under one fixed tag; String.valueOf turns null into the text
 * "null".
 */
package com.torvelix.droid.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "horoscope";

    public static void log(Object message) {
        Log.d(TAG, String.valueOf(message));
    }
}
