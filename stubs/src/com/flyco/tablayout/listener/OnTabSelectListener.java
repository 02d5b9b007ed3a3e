// Stand-in for FlycoTabLayout (com.flyco.tablayout): told when a tab is tapped.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    /** A tab that was not selected has been tapped and is now selected. */
    void onTabSelect(int position);

    /** The tab that was already selected has been tapped again. */
    void onTabReselect(int position);
}
