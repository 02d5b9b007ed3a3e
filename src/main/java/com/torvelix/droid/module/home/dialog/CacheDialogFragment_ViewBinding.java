/*
 * Wires two views of CacheDialogFragment's layout, the delete-confirm and cancel buttons, to a
 * single onViewClicked(View). That method receives the clicked view and must tell the two apart by
 * id. Both use debouncing listeners. unbind detaches them, and a second call throws.
 */
package com.torvelix.droid.module.home.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mengdie.horoscope.R;

public class CacheDialogFragment_ViewBinding<T extends CacheDialogFragment> implements Unbinder {
  protected T target;

  private View viewDeleteOk;

  private View viewCacheCancel;

  @UiThread
  public CacheDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Only click listeners are set up; no fields of the fragment are assigned.
    view = Utils.findRequiredView(source, R.id.tv_delete_ok, "method 'onViewClicked'");
    viewDeleteOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cache_cancel, "method 'onViewClicked'");
    viewCacheCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing the listeners stops the views from holding a reference to the fragment.
    viewDeleteOk.setOnClickListener(null);
    viewDeleteOk = null;
    viewCacheCancel.setOnClickListener(null);
    viewCacheCancel = null;

    this.target = null;
  }
}
