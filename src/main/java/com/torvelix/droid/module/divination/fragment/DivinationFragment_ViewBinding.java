/*
 * Binds the three views of DivinationFragment into its fields and clears them on unbind. Each
 * lookup is required, so a layout lacking one of the ids fails at bind time rather than later.
 */
package com.torvelix.droid.module.divination.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mengdie.horoscope.R;

/**
 *  占卜详情
 */

public class DivinationFragment_ViewBinding<T extends DivinationFragment> implements Unbinder {
    protected T target;

    @UiThread
    public DivinationFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mWvDivinationUrl = Utils.findRequiredViewAsType(source, R.id.wv_divination_url, "field 'mWvDivinationUrl'", WebView.class);
        target.mLlDivinationAnim = Utils.findRequiredViewAsType(source, R.id.ll_divination_anim, "field 'mLlDivinationAnim'", LinearLayout.class);
        target.mIvDivinationAnim = Utils.findRequiredViewAsType(source, R.id.iv_divination_anim, "field 'mIvDivinationAnim'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The fragment's delayed task and callbacks test these fields for null before touching the
        // views.
        target.mWvDivinationUrl = null;
        target.mLlDivinationAnim = null;
        target.mIvDivinationAnim = null;

        this.target = null;
    }
}
