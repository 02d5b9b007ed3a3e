// Stand-in for ImagePicker (com.lzy.imagepicker): one chosen image.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    /** The image file's path. */
    public String path;

    public ImageItem(String path) {
        this.path = path;
    }
}
