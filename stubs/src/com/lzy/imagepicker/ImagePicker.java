// Stand-in for ImagePicker (com.lzy.imagepicker): the picker's settings, and the result code and
// extra with which ImageGridActivity returns the chosen images.
package com.lzy.imagepicker;

public class ImagePicker {

    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private static final ImagePicker instance = new ImagePicker();

    private int selectLimit = 9;

    private ImagePicker() {
    }

    public static ImagePicker getInstance() {
        return instance;
    }

    /** The most images one pick may choose. */
    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public int getSelectLimit() {
        return selectLimit;
    }
}
