/*
 * Connects DetailFragment's view fields and its click handler to a laid-out view tree. The
 * constructor looks up each required view by id, assigns it to the target's field, and attaches a
 * debounced listener to four views that routes their taps to target.onViewClicked. unbind undoes
 * all of this by clearing the fields, the listeners and the target. The constructor must run
 * before unbind, and unbind may run only once.
 */
package com.torvelix.droid.module.detail.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mengdie.horoscope.R;

/**
 * Generic in T, so any subclass of DetailFragment can use the same bindings.
 */
public class DetailFragment_ViewBinding<T extends DetailFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach exactly the listeners the constructor set.
   */
  private View[] clickViews;

  @UiThread
  public DetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // quoted field name appears in the error message.
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_detail_comment, "field 'mTvCommentNum'", TextView.class);
    target.mRvCommentsList = Utils.findRequiredViewAsType(source, R.id.rv_comments_list, "field 'mRvCommentsList'", RecyclerView.class);
    target.mWvDetailContent = Utils.findRequiredViewAsType(source, R.id.wv_detail_content, "field 'mWvDetailContent'", WebView.class);
    target.mIvArticlesLike = Utils.findRequiredViewAsType(source, R.id.iv_articles_like, "field 'mIvArticlesLike'", ImageView.class);
    target.mIvArticlesColloect = Utils.findRequiredViewAsType(source, R.id.iv_articles_collect, "field 'mIvArticlesColloect'", ImageView.class);
    target.mTvDetailEdit = Utils.findRequiredViewAsType(source, R.id.tv_detail_edit, "field 'mTvDetailEdit'", TextView.class);
    target.mLlDetailBottom = Utils.findRequiredViewAsType(source, R.id.ll_detail_bottom, "field 'mLlDetailBottom'", LinearLayout.class);
    target.mNsvDetailAll = Utils.findRequiredViewAsType(source, R.id.nsv_detail_all, "field 'mNsvDetailAll'", ScrollView.class);
    target.mTvArticlesReply = Utils.findRequiredViewAsType(source, R.id.tv_articles_reply, "field 'mTvArticlesReply'", TextView.class);
    target.mIvArticlesReply = Utils.findRequiredViewAsType(source, R.id.iv_articles_reply, "field 'mIvArticlesReply'", ImageView.class);
    // All four views share one handler, which receives the view that was tapped.
    int[] ids = {R.id.iv_articles_collect, R.id.iv_articles_like, R.id.rl_articles_reply, R.id.tv_detail_edit};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not call
      // onViewClicked twice.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTvCommentNum = null;
    target.mRvCommentsList = null;
    target.mWvDetailContent = null;
    target.mIvArticlesLike = null;
    target.mIvArticlesColloect = null;
    target.mTvDetailEdit = null;
    target.mLlDetailBottom = null;
    target.mNsvDetailAll = null;
    target.mTvArticlesReply = null;
    target.mIvArticlesReply = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;

    this.target = null;
  }
}
