// Stand-in for blankj utilcode (com.blankj.utilcode.util): logging with the caller as the tag.
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {

    private LogUtils() {
    }

    public static void e(Object msg) {
        Log.e(callerTag(), String.valueOf(msg));
    }

    private static String callerTag() {
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        String className = caller.getClassName();
        return className.substring(className.lastIndexOf('.') + 1);
    }
}
