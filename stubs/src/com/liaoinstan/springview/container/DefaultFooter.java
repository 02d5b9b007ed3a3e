// Stand-in for SpringView (com.liaoinstan.springview): the default footer, shown when the content
// is pulled up at its bottom.
package com.liaoinstan.springview.container;

import android.content.Context;

public class DefaultFooter extends BaseIndicator {

    public DefaultFooter(Context context) {
        // Text only, unlike SpringView's DefaultFooter, which also shows a progress spinner.
        super(context, "上拉加载更多", "松开载入更多", "正在加载");
    }
}
