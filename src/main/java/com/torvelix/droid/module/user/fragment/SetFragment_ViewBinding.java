/*
 * Wires SetFragment's views. It fills mTvProfileCache and gives each of the six rows in ROWS a
 * debouncing click listener that forwards the clicked view to target.onViewClicked. unbind undoes
 * both and clears target, so a second unbind throws IllegalStateException.
 */
package com.torvelix.droid.module.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mengdie.horoscope.R;

/**
 * Binds the cache size and routes the six setting rows to onViewClicked.
 */
public class SetFragment_ViewBinding<T extends SetFragment> implements Unbinder {
  /**
   * rowViews is filled in this order. Adding a row id here is enough to route its clicks to
   * onViewClicked.
   */
  private static final int[] ROWS = {R.id.rl_profile_cache, R.id.rl_set_push, R.id.rl_set_grade,
      R.id.rl_set_share, R.id.rl_set_about, R.id.rl_set_feedback};

  protected T target;

  private View[] rowViews = new View[ROWS.length];

  @UiThread
  public SetFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvProfileCache = Utils.findRequiredViewAsType(source, R.id.tv_profile_cache, "field 'mTvProfileCache'", TextView.class);
    for (int i = 0; i < ROWS.length; i++) {
      // Throws if source lacks the row id; the message names onViewClicked as the binding that
      // needed the row.
      rowViews[i] = Utils.findRequiredView(source, ROWS[i], "method 'onViewClicked'");
      // The debouncing listener ignores a click that follows another too quickly, so a fast double
      // tap reaches onViewClicked once.
      rowViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvProfileCache = null;
    // Clearing the listeners drops the anonymous instances that capture target, so the views no
    // longer reference the fragment.
    for (View view : rowViews) {
      view.setOnClickListener(null);
    }
    rowViews = null;

    this.target = null;
  }
}
