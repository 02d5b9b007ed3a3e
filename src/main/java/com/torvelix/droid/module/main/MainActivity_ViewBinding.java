/*
 * Wires MainActivity's bound members. The constructor finds the tab layout and the profile row in
 * source, gives the row a debounced listener that calls onViewClicked, and reads both string
 * arrays from resources. unbind undoes the view parts only once. A second call finds target null
 * and throws IllegalStateException.
 */
package com.torvelix.droid.module.main;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.mengdie.horoscope.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind removes the listener from the same view it was attached to.
     */
    private View viewMainProfile;

    @UiThread
    public MainActivity_ViewBinding(final T target, View source) {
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
        // The arrays are read directly from resources rather than looked up as views, so unbind
        // has nothing to clear for them.
        target.mains = res.getStringArray(R.array.main_txt);
        target.types = res.getStringArray(R.array.type_txt);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCtlMainTab = null;

        viewMainProfile.setOnClickListener(null);
        viewMainProfile = null;

        this.target = null;
    }
}
