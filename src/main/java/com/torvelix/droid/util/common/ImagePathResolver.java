package com.torvelix.droid.util.common;

import android.net.Uri;

/**
 * The file path of a picked image, which the picker may give as a file:// URI.
 */
public class ImagePathResolver {

    public String resolve(String path) {
        return path.startsWith("file://") ? Uri.parse(path).getPath() : path;
    }
}
