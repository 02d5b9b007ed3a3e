/*
 * Fills ColloectFragment's five view fields from the inflated layout. Clicks on
 * tv_horoscope_colloect go to the fragment's no-argument onViewClicked. unbind nulls those fields
 * on the target, detaches the one listener stored here, and throws if run a second time.
 */
package com.torvelix.droid.module.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mengdie.horoscope.R;

public class ColloectFragment_ViewBinding<T extends ColloectFragment> implements Unbinder {
  protected T target;

  private View viewClickView;

  @UiThread
  public ColloectFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRvColloectList = Utils.findRequiredViewAsType(source, R.id.rv_colloect_list, "field 'mRvColloectList'", RecyclerView.class);
    target.mTvColloectText = Utils.findRequiredViewAsType(source, R.id.tv_colloect_text, "field 'mTvColloectText'", TextView.class);
    target.mTvColloectBottom = Utils.findRequiredViewAsType(source, R.id.tv_colloect_bottom, "field 'mTvColloectBottom'", TextView.class);
    // This view is both a field and a click source. It is looked up once as a plain View, cast to
    // TextView for the field, and kept in viewClickView for unbinding. castView throws if the
    // layout element is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_horoscope_colloect, "field 'mTvHoroscopeColloect' and method 'onViewClicked'");
    target.mTvHoroscopeColloect = Utils.castView(view, R.id.tv_horoscope_colloect, "field 'mTvHoroscopeColloect'", TextView.class);
    viewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each findRequiredViewAsType call throws when the id is missing or the view has a different
    // type.
    target.mLlCollectNull = Utils.findRequiredViewAsType(source, R.id.ll_collect_null, "field 'mLlCollectNull'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvColloectList = null;
    target.mTvColloectText = null;
    target.mTvColloectBottom = null;
    target.mTvHoroscopeColloect = null;
    target.mLlCollectNull = null;

    viewClickView.setOnClickListener(null);
    viewClickView = null;

    this.target = null;
  }
}
