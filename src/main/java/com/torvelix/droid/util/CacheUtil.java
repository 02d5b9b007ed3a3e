/*
 * Measures and empties the app's internal and external cache folders. getTotalCacheSize walks both
 * trees and formats the byte total. clearAllCache deletes everything inside the two folders but
 * keeps the folders themselves.
 */
package com.torvelix.droid.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache folders (internal and external); saved models live in the
 * files folder and are not touched.
 */
public class CacheUtil {

    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can return null when external storage is unavailable; getFolderSize
        // counts null as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * Recursive: a file contributes its length and a folder the sum of its children. listFiles
     * returns null on an I/O error, and that folder then counts as empty.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children go first because File.delete fails on a directory that is not empty; a
            // failed delete is ignored.
            deleteContents(child);
            child.delete();
        }
    }

    /**
     * Divides by 1024 at each step and prints two decimals with a dot under Locale.US. Examples:
     * 1023 gives 1023B, 1536 gives 1.50KB, and 1048576 gives 1.00MB.
     */
    private static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        double kb = size / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double mb = kb / 1024.0;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024.0);
    }
}
