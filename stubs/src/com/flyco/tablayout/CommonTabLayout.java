// Stand-in for FlycoTabLayout (com.flyco.tablayout): a row of title tabs that swaps fragments in a
// container: all are added, the selected one is shown and the others hidden.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * Shows titles only, with no tab icons and no indicator line, unlike FlycoTabLayout's
 * CommonTabLayout, which also draws each entity's selected and unselected icon.
 */
public class CommonTabLayout extends LinearLayout {

    /**
     * Fixed colors: no XML attributes are read here, unlike the library, which takes the text
     * colors from its tl_textSelectColor and tl_textUnselectColor attributes.
     */
    private static final int SELECTED_COLOR = Color.WHITE;
    private static final int UNSELECTED_COLOR = 0xB3FFFFFF;

    private final ArrayList<TextView> titleViews = new ArrayList<>();
    private ArrayList<Fragment> fragments;
    private FragmentManager fragmentManager;
    private int currentTab;
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities, FragmentActivity activity, int containerViewId,
                           ArrayList<Fragment> fragments) {
        this.fragments = fragments;
        fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(containerViewId, fragment);
        }
        transaction.commit();

        removeAllViews();
        titleViews.clear();
        for (int i = 0; i < tabEntities.size(); i++) {
            final int position = i;
            TextView titleView = new TextView(getContext());
            titleView.setGravity(Gravity.CENTER);
            titleView.setText(tabEntities.get(i).getTabTitle());
            titleView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == currentTab) {
                        if (listener != null) {
                            listener.onTabReselect(position);
                        }
                    } else {
                        setCurrentTab(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    }
                }
            });
            addView(titleView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            titleViews.add(titleView);
        }
        currentTab = 0;
        showTab(0);
    }

    public void setCurrentTab(int position) {
        currentTab = position;
        showTab(position);
    }

    public TextView getTitleView(int position) {
        return titleViews.get(position);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void showTab(int position) {
        for (int i = 0; i < titleViews.size(); i++) {
            TextView titleView = titleViews.get(i);
            titleView.setSelected(i == position);
            titleView.setTextColor(i == position ? SELECTED_COLOR : UNSELECTED_COLOR);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (i == position) {
                transaction.show(fragments.get(i));
            } else {
                transaction.hide(fragments.get(i));
            }
        }
        transaction.commit();
    }
}
