// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base): an item touch
// listener for a RecyclerView that turns taps on items into onItemClick (which hands on to
// onSimpleItemClick), taps on child views registered with BaseViewHolder.addOnClickListener into
// onItemChildClick, and long presses into onItemLongClick.
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Gives no pressed-state highlight while a finger is down, unlike the library's
 * SimpleClickListener, which presses the touched item or child view.
 */
public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;
    private RecyclerView recyclerView;

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        onSimpleItemClick(adapter, view, position);
    }

    public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
    }

    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (gestureDetector == null || recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new TapListener());
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /** A plain gesture listener, not a double-tap one, so two quick taps are two taps. */
    private class TapListener implements GestureDetector.OnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            View itemView = recyclerView.findChildViewUnder(e.getX(), e.getY());
            BaseViewHolder holder = itemHolder(itemView);
            if (holder == null) {
                return false;
            }
            BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
            int position = holder.getLayoutPosition();
            for (int childId : holder.getChildClickViewIds()) {
                View child = itemView.findViewById(childId);
                if (child != null && isTouchOn(child, e)) {
                    onItemChildClick(adapter, child, position);
                    return true;
                }
            }
            onItemClick(adapter, itemView, position);
            return true;
        }

        /**
         * A long press always goes to onItemLongClick, even on a registered child view; the
         * library also has onItemChildLongClick for children registered with
         * addOnLongClickListener, which this stub lacks.
         */
        @Override
        public void onLongPress(MotionEvent e) {
            View itemView = recyclerView.findChildViewUnder(e.getX(), e.getY());
            BaseViewHolder holder = itemHolder(itemView);
            if (holder != null) {
                onItemLongClick((BaseQuickAdapter) recyclerView.getAdapter(), itemView, holder.getLayoutPosition());
            }
        }
    }

    /** The holder of a data item under the touch; null for empty space and footer views. */
    private BaseViewHolder itemHolder(View itemView) {
        if (itemView == null) {
            return null;
        }
        BaseViewHolder holder = (BaseViewHolder) recyclerView.getChildViewHolder(itemView);
        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
        int position = holder.getLayoutPosition();
        if (position < 0 || position >= adapter.getData().size()) {
            return null;
        }
        return holder;
    }

    /** Whether the touch, in the RecyclerView's coordinates, falls on the shown child view. */
    private boolean isTouchOn(View child, MotionEvent e) {
        if (!child.isShown()) {
            return false;
        }
        Rect rect = new Rect();
        child.getDrawingRect(rect);
        recyclerView.offsetDescendantRectToMyCoords(child, rect);
        return rect.contains((int) e.getX(), (int) e.getY());
    }
}
