// Stand-in for SuperKotlin PictureViewer (com.SuperKotlin.pictureviewer): what the viewer shows:
// the image URLs or paths, the first one shown and whether a "2/5" page number is shown.
package com.SuperKotlin.pictureviewer;

import java.util.ArrayList;

public class PictureConfig {

    final ArrayList<String> listData;
    final int position;
    final boolean showNumber;

    private PictureConfig(Builder builder) {
        listData = builder.listData;
        position = builder.position;
        showNumber = builder.showNumber;
    }

    public static class Builder {

        private ArrayList<String> listData = new ArrayList<>();
        private int position;
        private boolean showNumber;

        public Builder setListData(ArrayList<String> listData) {
            this.listData = listData;
            return this;
        }

        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        public Builder setShowNumber(boolean showNumber) {
            this.showNumber = showNumber;
            return this;
        }

        /** The app passes false; this viewer offers no save button, so the value is not kept. */
        public Builder setNeedDownload(boolean needDownload) {
            return this;
        }

        public PictureConfig build() {
            return new PictureConfig(this);
        }
    }
}
