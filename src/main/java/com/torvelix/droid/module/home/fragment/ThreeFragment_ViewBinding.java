/*
 * Connects ThreeFragment to its inflated layout. Four text views are written into the fragment's
 * fields, and seven rows get listeners that forward to onViewClicked with the tapped view. The
 * rows are kept in fields only so unbind can remove their listeners. unbind also nulls the four
 * text fields, so fragment methods that touch those views must not run after it. The first unbind
 * clears target, and a second call throws.
 */
package com.torvelix.droid.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mengdie.horoscope.R;

public class ThreeFragment_ViewBinding<T extends ThreeFragment> implements Unbinder {
  protected T target;

  private View viewProfileBack;

  private View viewProfileOne;

  private View viewProfileTwo;

  private View viewProfileCollect;

  private View viewProfileThree;

  private View viewProfileFour;

  private View viewMeLogin;

  @UiThread
  public ThreeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, naming the
    // field in the message.
    target.mTvProfileName = Utils.findRequiredViewAsType(source, R.id.tv_profile_name, "field 'mTvProfileName'", TextView.class);
    target.mTvProfileHoroscope = Utils.findRequiredViewAsType(source, R.id.tv_profile_horoscope, "field 'mTvProfileHoroscope'", TextView.class);
    target.mTvProfileSign = Utils.findRequiredViewAsType(source, R.id.tv_profile_sign, "field 'mTvProfileSign'", TextView.class);
    target.mTvProfileCache = Utils.findRequiredViewAsType(source, R.id.tv_profile_cache, "field 'mTvProfileCache'", TextView.class);
    // The back row is bound even though onViewClicked does nothing for it, so its taps still reach
    // a listener.
    view = Utils.findRequiredView(source, R.id.rl_profile_back, "method 'onViewClicked'");
    viewProfileBack = view;
    // Every row uses the debouncing listener, so a fast double tap does not open a page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_profile_one, "method 'onViewClicked'");
    viewProfileOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_profile_two, "method 'onViewClicked'");
    viewProfileTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_profile_collect, "method 'onViewClicked'");
    viewProfileCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_profile_three, "method 'onViewClicked'");
    viewProfileThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_profile_four, "method 'onViewClicked'");
    viewProfileFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_login, "method 'onViewClicked'");
    viewMeLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local first lets the check and the resets below use one value.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the view fields stops the fragment, which can outlive its view, from holding on to
    // the old view hierarchy.
    target.mTvProfileName = null;
    target.mTvProfileHoroscope = null;
    target.mTvProfileSign = null;
    target.mTvProfileCache = null;

    viewProfileBack.setOnClickListener(null);
    viewProfileBack = null;
    viewProfileOne.setOnClickListener(null);
    viewProfileOne = null;
    viewProfileTwo.setOnClickListener(null);
    viewProfileTwo = null;
    viewProfileCollect.setOnClickListener(null);
    viewProfileCollect = null;
    viewProfileThree.setOnClickListener(null);
    viewProfileThree = null;
    viewProfileFour.setOnClickListener(null);
    viewProfileFour = null;
    viewMeLogin.setOnClickListener(null);
    viewMeLogin = null;

    this.target = null;
  }
}
