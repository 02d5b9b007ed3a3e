/*
 * Finds the list and the spring view in the inflated layout by id, stores them in
 * StartTurnsFragment's fields and clears them again in unbind; each lookup throws when its view is
 * missing or has another type.
 */
package com.torvelix.droid.module.turn.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.mengdie.horoscope.R;

public class StartTurnsFragment_ViewBinding<T extends StartTurnsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public StartTurnsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRvTurnsList = Utils.findRequiredViewAsType(source, R.id.rv_turns_list, "field 'mRvTurnsList'", RecyclerView.class);
    target.mSvTurnsList = Utils.findRequiredViewAsType(source, R.id.sv_turns_list, "field 'mSvTurnsList'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks an unbind that has already run, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mRvTurnsList = null;
    target.mSvTurnsList = null;

    this.target = null;
  }
}
