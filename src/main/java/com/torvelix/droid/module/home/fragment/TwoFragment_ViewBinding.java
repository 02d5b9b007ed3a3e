/*
 * Connects a TwoFragment to its inflated layout. The constructor looks up each required view by id
 * and stores it in the matching field, attaches the click handler for the class row and loads the
 * name array into mHoros. unbind later clears what the constructor set. Construction must come
 * before any use of those fields, and unbind may run only once.
 */
package com.torvelix.droid.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.mengdie.horoscope.R;
import com.youth.banner.Banner;

public class TwoFragment_ViewBinding<T extends TwoFragment> implements Unbinder {
  protected T target;

  private View classView;

  @UiThread
  public TwoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when source has no view with that id or the view has another type; the
    // quoted text names the field in that message.
    target.mBTwoBanner = Utils.findRequiredViewAsType(source, R.id.b_two_banner, "field 'mBTwoBanner'", Banner.class);
    target.mCtlTwoLayout = Utils.findRequiredViewAsType(source, R.id.ctl_two_layout, "field 'mCtlTwoLayout'", CollapsingToolbarLayout.class);
    target.mStlTwoHoroscope = Utils.findRequiredViewAsType(source, R.id.stl_two_horoscope, "field 'mStlTwoHoroscope'", SlidingTabLayout.class);
    target.mAblTwoLayout = Utils.findRequiredViewAsType(source, R.id.abl_two_layout, "field 'mAblTwoLayout'", AppBarLayout.class);
    target.mVpTwoBottom = Utils.findRequiredViewAsType(source, R.id.vp_two_bottom, "field 'mVpTwoBottom'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_two_class, "method 'onViewClicked'");
    // Kept so that unbind can detach the listener set here.
    classView = view;
    // The debouncing listener ignores clicks that come before it re-enables itself on the next
    // main-thread pass, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // mHoros is a resource array and not a view, so unbind leaves it in place.
    target.mHoros = source.getResources().getStringArray(R.array.name_txt);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mBTwoBanner = null;
    target.mCtlTwoLayout = null;
    target.mStlTwoHoroscope = null;
    target.mAblTwoLayout = null;
    target.mVpTwoBottom = null;

    classView.setOnClickListener(null);
    classView = null;

    this.target = null;
  }
}
