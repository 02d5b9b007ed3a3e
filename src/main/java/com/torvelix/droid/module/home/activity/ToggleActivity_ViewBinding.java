/*
 * Connects ToggleActivity to its layout and resources. The constructor finds the list view, routes
 * the close icon to onViewClicked through a debouncing listener, and loads the three string arrays
 * into the activity. unbind releases the view references and the listener, and may be called only
 * once.
 */
package com.torvelix.droid.module.home.activity;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mengdie.horoscope.R;

public class ToggleActivity_ViewBinding<T extends ToggleActivity> implements Unbinder {
  protected T target;

  private View viewToggleClose;

  @UiThread
  public ToggleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and names the field or method
    // in the message.
    target.mRvToggleList = Utils.findRequiredViewAsType(source, R.id.rv_toggle_list, "field 'mRvToggleList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_toggle_close, "method 'onViewClicked'");
    viewToggleClose = view;
    // The debouncing listener ignores a repeat click that arrives in quick succession, so one tap
    // closes the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    // The arrays are plain values, and unbind does not clear them.
    Resources res = source.getResources();
    target.names = res.getStringArray(R.array.name_txt);
    target.enames = res.getStringArray(R.array.ename_txt);
    target.times = res.getStringArray(R.array.time_txt);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvToggleList = null;

    viewToggleClose.setOnClickListener(null);
    viewToggleClose = null;

    this.target = null;
  }
}
