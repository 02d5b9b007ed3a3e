// Stand-in for SpringView (com.liaoinstan.springview): the text row shown above or below the
// content while it is dragged, telling whether letting go will start a refresh or load.
package com.liaoinstan.springview.container;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public abstract class BaseIndicator extends TextView {

    private final String dragText;
    private final String releaseText;
    private final String loadingText;

    protected BaseIndicator(Context context, String dragText, String releaseText, String loadingText) {
        super(context);
        this.dragText = dragText;
        this.releaseText = releaseText;
        this.loadingText = loadingText;
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
        setMinHeight((int) (60 * getResources().getDisplayMetrics().density + 0.5f));
        setText(dragText);
    }

    /** While dragging: whether the drag has gone far enough to start on release. */
    public void showDrag(boolean farEnough) {
        setText(farEnough ? releaseText : dragText);
    }

    public void showLoading() {
        setText(loadingText);
    }
}
