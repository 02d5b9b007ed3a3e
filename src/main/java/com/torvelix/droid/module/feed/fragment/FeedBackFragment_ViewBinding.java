/*
 * Connects FeedBackFragment's ten view fields to the layout and routes clicks on five views to its
 * onViewClicked. The constructor looks up each view as required, stores the clickable ones in its
 * own fields and gives each a DebouncingOnClickListener. unbind reverses this by nulling the
 * fragment's fields, removing those listeners and dropping its own references. An instance can be
 * unbound only once.
 */
package com.torvelix.droid.module.feed.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mengdie.horoscope.R;

public class FeedBackFragment_ViewBinding<T extends FeedBackFragment> implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind is detected.
     */
    protected T target;

    /**
     * Kept so unbind can remove the click listeners; the three category rows have no fragment
     * field, so these references are the only handle on them.
     */
    private View viewAddPic;
    private View viewSubmit;
    private View viewFeedbackOne;
    private View viewFeedbackTwo;
    private View viewFeedbackThree;

    @UiThread
    public FeedBackFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each clickable view so the same view can be both assigned to a field and
        // given a listener.
        View view;
        target.mIvFeedbackOne = Utils.findRequiredViewAsType(source, R.id.iv_feedback_one, "field 'mIvFeedbackOne'", ImageView.class);
        target.mIvFeedbackTwo = Utils.findRequiredViewAsType(source, R.id.iv_feedback_two, "field 'mIvFeedbackTwo'", ImageView.class);
        target.mIvFeedbackThree = Utils.findRequiredViewAsType(source, R.id.iv_feedback_three, "field 'mIvFeedbackThree'", ImageView.class);
        target.mEtFeedbackContent = Utils.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'mEtFeedbackContent'", EditText.class);
        target.mTvFeedbackNum = Utils.findRequiredViewAsType(source, R.id.tv_feedback_num, "field 'mTvFeedbackNum'", TextView.class);
        target.mTvPicNum = Utils.findRequiredViewAsType(source, R.id.tv_pic_num, "field 'mTvPicNum'", TextView.class);
        target.mRvFeedbackPic = Utils.findRequiredViewAsType(source, R.id.rv_feedback_pic, "field 'mRvFeedbackPic'", RecyclerView.class);
        // The description names both the field and the method, for the error raised when the view
        // is missing from the layout.
        view = Utils.findRequiredView(source, R.id.iv_add_pic, "field 'mIvAddPic' and method 'onViewClicked'");
        target.mIvAddPic = Utils.castView(view, R.id.iv_add_pic, "field 'mIvAddPic'", ImageView.class);
        viewAddPic = view;
        // ButterKnife's DebouncingOnClickListener ignores a repeated click until the main thread
        // has moved on, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtFeedbackContact = Utils.findRequiredViewAsType(source, R.id.et_feedback_contact, "field 'mEtFeedbackContact'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_feedback_submit, "field 'mTvFeedbackSubmit' and method 'onViewClicked'");
        target.mTvFeedbackSubmit = Utils.castView(view, R.id.tv_feedback_submit, "field 'mTvFeedbackSubmit'", TextView.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The category rows bind only a click handler, which onViewClicked tells apart by view id.
        view = Utils.findRequiredView(source, R.id.rl_feedbac_one, "method 'onViewClicked'");
        viewFeedbackOne = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_feedbac_two, "method 'onViewClicked'");
        viewFeedbackTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_feedbac_three, "method 'onViewClicked'");
        viewFeedbackThree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throwing here makes a second unbind fail at once instead of reaching the view references
        // it has already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvFeedbackOne = null;
        target.mIvFeedbackTwo = null;
        target.mIvFeedbackThree = null;
        target.mEtFeedbackContent = null;
        target.mTvFeedbackNum = null;
        target.mTvPicNum = null;
        target.mRvFeedbackPic = null;
        target.mIvAddPic = null;
        target.mEtFeedbackContact = null;
        target.mTvFeedbackSubmit = null;

        // Removing the listeners stops the views from calling back into the fragment; the target
        // reference is dropped last.
        viewAddPic.setOnClickListener(null);
        viewAddPic = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewFeedbackOne.setOnClickListener(null);
        viewFeedbackOne = null;
        viewFeedbackTwo.setOnClickListener(null);
        viewFeedbackTwo = null;
        viewFeedbackThree.setOnClickListener(null);
        viewFeedbackThree = null;

        this.target = null;
    }
}
