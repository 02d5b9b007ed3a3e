// Stand-in for FlycoTabLayout (com.flyco.tablayout): a scrollable row of page titles kept in step
// with a ViewPager; a tap on a title shows its page.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Draws no indicator line and reads no XML attributes, unlike FlycoTabLayout's SlidingTabLayout;
 * title colors are fixed white and translucent white.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private static final int SELECTED_COLOR = Color.WHITE;
    private static final int UNSELECTED_COLOR = 0xB3FFFFFF;

    private final LinearLayout tabsContainer;
    private ViewPager viewPager;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** One title per page of the pager's adapter. */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        tabsContainer.removeAllViews();
        int padding = (int) (12 * getResources().getDisplayMetrics().density + 0.5f);
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            final int position = i;
            TextView titleView = new TextView(getContext());
            titleView.setGravity(Gravity.CENTER);
            titleView.setPadding(padding, 0, padding, 0);
            titleView.setText(viewPager.getAdapter().getPageTitle(i));
            titleView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only sets the page; the library's version also notifies an
                    // OnTabSelectListener, which this stub cannot take.
                    SlidingTabLayout.this.viewPager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(titleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }
        });
        showTab(viewPager.getCurrentItem());
    }

    private void showTab(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView titleView = (TextView) tabsContainer.getChildAt(i);
            titleView.setSelected(i == position);
            titleView.setTextColor(i == position ? SELECTED_COLOR : UNSELECTED_COLOR);
        }
        View selected = tabsContainer.getChildAt(position);
        smoothScrollTo(selected.getLeft() - (getWidth() - selected.getWidth()) / 2, 0);
    }
}
