// Stand-in for SpringView (com.liaoinstan.springview): holds one scrolling content view; dragging
// it down at its top and letting go past the header starts a refresh, dragging it up at its
// bottom past the footer starts a load of more. The header or footer stays shown until
// onFinishFreshAndLoad.
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.liaoinstan.springview.container.BaseIndicator;

/**
 * There is no setGive, so both pulling down and pulling up work once a header and footer are set,
 * unlike SpringView, which can limit them to one side or none.
 */
public class SpringView extends ViewGroup {

    /** How the header and footer move with the drag: they follow the content. */
    public enum Type {
        /**
         * The only type here, and setType has no effect on layout or dragging; SpringView itself
         * also offers OVERLAP, where the header and footer stay behind the moving content.
         */
        FOLLOW
    }

    public interface OnFreshListener {

        void onRefresh();

        void onLoadmore();
    }

    private final int touchSlop;
    private View content;
    private BaseIndicator header;
    private BaseIndicator footer;
    private Type type = Type.FOLLOW;
    private OnFreshListener listener;

    private float downY;
    private float lastY;
    private boolean dragging;
    private boolean pullingDown;
    private boolean busy;

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void setHeader(BaseIndicator header) {
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        addView(header);
    }

    public void setFooter(BaseIndicator footer) {
        if (this.footer != null) {
            removeView(this.footer);
        }
        this.footer = footer;
        addView(footer);
    }

    /** Ends a refresh or a load: the header or footer slides away. */
    public void onFinishFreshAndLoad() {
        busy = false;
        // Returns at once with no animation, unlike SpringView, which scrolls the header or footer
        // away smoothly.
        scrollTo(0, 0);
        if (header != null) {
            header.showDrag(false);
        }
        if (footer != null) {
            footer.showDrag(false);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(content.getMeasuredWidth(), widthMeasureSpec);
        int height = resolveSize(content.getMeasuredHeight(), heightMeasureSpec);
        int indicatorWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int indicatorHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (header != null) {
            header.measure(indicatorWidth, indicatorHeight);
        }
        if (footer != null) {
            footer.measure(indicatorWidth, indicatorHeight);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        content.layout(0, 0, width, height);
        if (header != null) {
            header.layout(0, -header.getMeasuredHeight(), width, 0);
        }
        if (footer != null) {
            footer.layout(0, height, width, height + footer.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (busy) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(ev);
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (busy) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    drag(ev);
                } else {
                    checkDragStart(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                break;
        }
        return true;
    }

    private void startTouch(MotionEvent ev) {
        downY = ev.getY();
        lastY = downY;
        dragging = false;
    }

    /** A move past the touch slop starts a drag when the content cannot scroll that way. */
    private void checkDragStart(MotionEvent ev) {
        float dy = ev.getY() - downY;
        if (dy > touchSlop && header != null && !content.canScrollVertically(-1)) {
            dragging = true;
            pullingDown = true;
        } else if (dy < -touchSlop && footer != null && !content.canScrollVertically(1)) {
            dragging = true;
            pullingDown = false;
        }
        lastY = ev.getY();
    }

    /** The content follows the finger at half its distance, showing the header or footer. */
    private void drag(MotionEvent ev) {
        int scrollY = getScrollY() - (int) ((ev.getY() - lastY) / 2);
        lastY = ev.getY();
        if (pullingDown) {
            scrollTo(0, Math.min(scrollY, 0));
            header.showDrag(-getScrollY() >= header.getHeight());
        } else {
            scrollTo(0, Math.max(scrollY, 0));
            footer.showDrag(getScrollY() >= footer.getHeight());
        }
    }

    private void release() {
        if (pullingDown && -getScrollY() >= header.getHeight()) {
            busy = true;
            scrollTo(0, -header.getHeight());
            header.showLoading();
            listener.onRefresh();
        } else if (!pullingDown && getScrollY() >= footer.getHeight()) {
            busy = true;
            scrollTo(0, footer.getHeight());
            footer.showLoading();
            listener.onLoadmore();
        } else {
            scrollTo(0, 0);
        }
    }
}
