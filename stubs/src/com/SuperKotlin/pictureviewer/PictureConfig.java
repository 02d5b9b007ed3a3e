// Stand-in for SuperKotlin PictureViewer (com.SuperKotlin.pictureviewer): what the viewer shows:
// the image URLs or paths, the first one shown, whether a "2/5" page number is shown and whether
// a save button is offered.
package com.SuperKotlin.pictureviewer;

import java.util.ArrayList;

public class PictureConfig {

    final ArrayList<String> listData;
    final int position;
    final boolean showNumber;
    final boolean needDownload;

    private PictureConfig(Builder builder) {
        listData = builder.listData;
        position = builder.position;
        showNumber = builder.showNumber;
        needDownload = builder.needDownload;
    }

    public static class Builder {

        private ArrayList<String> listData = new ArrayList<>();
        private int position;
        private boolean showNumber;
        private boolean needDownload;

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

        public Builder setNeedDownload(boolean needDownload) {
            this.needDownload = needDownload;
            return this;
        }

        public PictureConfig build() {
            return new PictureConfig(this);
        }
    }
}
