/*
 * Connects MeActivity to its layout. The constructor finds four required TextViews and six
 * clickable views in source. It gives each clickable view a debounced listener that passes the
 * clicked view to onViewClicked, and keeps a reference to that view. unbind nulls the text fields,
 * detaches every stored listener, and finally clears target, so a second unbind throws
 * IllegalStateException.
 */
package com.torvelix.droid.module.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mengdie.horoscope.R;

public class MeActivity_ViewBinding<T extends MeActivity> implements Unbinder {
    /**
     * Set in the constructor and nulled last in unbind. A null value marks the bindings as already
     * cleared.
     */
    protected T target;

    /**
     * Each of these six fields holds exactly the view that received a listener, so unbind detaches
     * from the same objects.
     */
    private View viewBack;

    private View viewOne;

    private View viewTwo;

    private View viewThree;

    private View viewFour;

    private View viewLogin;

    @UiThread
    public MeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view is not a TextView. The
        // quoted text names the member in that error.
        target.mTvProfileName = Utils.findRequiredViewAsType(source, R.id.tv_profile_name, "field 'mTvProfileName'", TextView.class);
        target.mTvProfileHoroscope = Utils.findRequiredViewAsType(source, R.id.tv_profile_horoscope, "field 'mTvProfileHoroscope'", TextView.class);
        target.mTvProfileSign = Utils.findRequiredViewAsType(source, R.id.tv_profile_sign, "field 'mTvProfileSign'", TextView.class);
        target.mTvProfileCache = Utils.findRequiredViewAsType(source, R.id.tv_profile_cache, "field 'mTvProfileCache'", TextView.class);
        // All six listeners call the same onViewClicked(View), which switches on the view id.
        // DebouncingOnClickListener drops a click that arrives right after one it has just
        // handled.
        view = Utils.findRequiredView(source, R.id.rl_profile_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_profile_one, "method 'onViewClicked'");
        viewOne = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_profile_two, "method 'onViewClicked'");
        viewTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_profile_three, "method 'onViewClicked'");
        viewThree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_profile_four, "method 'onViewClicked'");
        viewFour = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The login area is bound like the rows and sent through the same handler, which ignores
        // it once the user is logged in.
        view = Utils.findRequiredView(source, R.id.ll_me_login, "method 'onViewClicked'");
        viewLogin = view;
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
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After these are nulled, any later use of the text fields, such as a late network
        // callback, throws NullPointerException.
        target.mTvProfileName = null;
        target.mTvProfileHoroscope = null;
        target.mTvProfileSign = null;
        target.mTvProfileCache = null;

        // Removing each listener stops a click from reaching an activity whose bindings are gone.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewOne.setOnClickListener(null);
        viewOne = null;
        viewTwo.setOnClickListener(null);
        viewTwo = null;
        viewThree.setOnClickListener(null);
        viewThree = null;
        viewFour.setOnClickListener(null);
        viewFour = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;

        this.target = null;
    }
}
