/*
 * Binds PushFragment's single toggle field from the layout and clears it on unbind. A second
 * unbind throws because target has already been nulled.
 */
package com.torvelix.droid.module.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelix.droid.widget.ToggleButton;
import com.mengdie.horoscope.R;

public class PushFragment_ViewBinding<T extends PushFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PushFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if tb_message_push is missing or is not a ToggleButton.
    target.mTbMessagePush = Utils.findRequiredViewAsType(source, R.id.tb_message_push, "field 'mTbMessagePush'", ToggleButton.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTbMessagePush = null;

    this.target = null;
  }
}
