/*
 * Fills OneFragment's annotated fields from the inflated view and its resources, and routes taps
 * on the profile area to onViewClicked. The tab layout is looked up with a type check. Both string
 * arrays are read from the view's resources in the constructor.
 */
package com.torvelix.droid.module.home.fragment;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.mengdie.horoscope.R;

public class OneFragment_ViewBinding<T extends OneFragment> implements Unbinder {
  protected T target;

  private View viewMainProfile;

  @UiThread
  public OneFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mCtlMainTab = Utils.findRequiredViewAsType(source, R.id.ctl_main_tab, "field 'mCtlMainTab'", CommonTabLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_main_profile, "method 'onViewClicked'");
    viewMainProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    Resources res = source.getResources();
    target.mains = res.getStringArray(R.array.one_txt);
    target.types = res.getStringArray(R.array.type_txt);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the tab view reference and the click listener are released; the two string arrays stay
    // on the fragment.
    target.mCtlMainTab = null;

    viewMainProfile.setOnClickListener(null);
    viewMainProfile = null;

    this.target = null;
  }
}
