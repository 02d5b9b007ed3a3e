/*
 * Wires the seven share-sheet buttons to SharesDialogFragment.onViewClicked and can undo that
 * wiring. The constructor looks up each button by id in the inflated view and installs a
 * debouncing listener that forwards the clicked view. The fragment's switch on view id then
 * decides what happens. Each view is kept in a field only so unbind can later detach its listener.
 * The constructor must have run before unbind, and unbind may run only once.
 */
package com.torvelix.droid.module.home.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mengdie.horoscope.R;

public class SharesDialogFragment_ViewBinding<T extends SharesDialogFragment> implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  protected T target;

  private View viewShareWechat;

  private View viewShareFriend;

  private View viewShareQq;

  private View viewShareZone;

  private View viewShareBrowser;

  private View viewShareCopy;

  private View viewShareCancel;

  @UiThread
  public SharesDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, using the description string in
    // the message. A layout missing any of these seven ids therefore fails at bind time rather
    // than on click.
    view = Utils.findRequiredView(source, R.id.tv_share_wechat, "method 'onViewClicked'");
    viewShareWechat = view;
    // DebouncingOnClickListener ignores further clicks on bound views until the main thread has
    // handled the first, so a fast double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_firend, "method 'onViewClicked'");
    viewShareFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_qq, "method 'onViewClicked'");
    viewShareQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_zoone, "method 'onViewClicked'");
    viewShareZone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_browser, "method 'onViewClicked'");
    viewShareBrowser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_copy, "method 'onViewClicked'");
    viewShareCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The cancel button is bound like the others; the fragment's switch treats its id as a plain
    // dismiss.
    view = Utils.findRequiredView(source, R.id.tv_share_cacnel, "method 'onViewClicked'");
    viewShareCancel = view;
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
    // A second unbind fails here before touching the view fields that the first call already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    viewShareWechat.setOnClickListener(null);
    viewShareWechat = null;
    viewShareFriend.setOnClickListener(null);
    viewShareFriend = null;
    viewShareQq.setOnClickListener(null);
    viewShareQq = null;
    viewShareZone.setOnClickListener(null);
    viewShareZone = null;
    viewShareBrowser.setOnClickListener(null);
    viewShareBrowser = null;
    viewShareCopy.setOnClickListener(null);
    viewShareCopy = null;
    viewShareCancel.setOnClickListener(null);
    viewShareCancel = null;

    this.target = null;
  }
}
