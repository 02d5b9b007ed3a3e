// Stand-in for SpringView (com.liaoinstan.springview): the default header, shown when the content
// is pulled down at its top.
package com.liaoinstan.springview.container;

import android.content.Context;

public class DefaultHeader extends BaseIndicator {

    public DefaultHeader(Context context) {
        // Text only, unlike SpringView's DefaultHeader, which also shows an arrow, a progress
        // spinner and the last refresh time.
        super(context, "下拉刷新", "松开刷新数据", "正在刷新");
    }
}
