/*
 * Connects LoginFragment to its inflated layout. The constructor looks up each view by id, stores
 * six of them in the fragment's fields, and gives seven of them click listeners that all call
 * target.onViewClicked. unbind reverses this by nulling the fields and removing the listeners, and
 * a second call throws. The private view fields exist so that unbind can reach the clickable views
 * again.
 */
package com.torvelix.droid.module.account.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelix.droid.widget.ButtonTimer;
import com.mengdie.horoscope.R;

public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
  /**
   * unbind sets this to null, so it also records whether the bindings are still live.
   */
  protected T target;

  private View viewLoginCode;

  private View viewLoginVerify;

  private View viewLoginSubmit;

  private View viewLoginClose;

  private View viewLoginWechat;

  private View viewLoginQq;

  private View viewLoginXy;

  @UiThread
  public LoginFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view in turn, and each one is copied to its own field before the
    // next lookup overwrites it.
    View view;
    // The required lookups throw, naming the quoted field or method, if the layout lacks the id or
    // the view has a different type.
    target.mEtLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'mEtLoginPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_login_verify, "field 'mIvLoginVerify' and method 'onViewClicked'");
    target.mIvLoginVerify = Utils.castView(view, R.id.iv_login_verify, "field 'mIvLoginVerify'", ImageView.class);
    viewLoginVerify = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mEtLoginVerify = Utils.findRequiredViewAsType(source, R.id.et_login_verify, "field 'mEtLoginVerify'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_login_code, "field 'mBtLoginCode' and method 'onViewClicked'");
    target.mBtLoginCode = Utils.castView(view, R.id.bt_login_code, "field 'mBtLoginCode'", ButtonTimer.class);
    viewLoginCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mEtLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'mEtLoginCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_submit, "field 'mTvLoginSubmit' and method 'onViewClicked'");
    target.mTvLoginSubmit = Utils.castView(view, R.id.tv_login_submit, "field 'mTvLoginSubmit'", TextView.class);
    viewLoginSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The close, WeChat, QQ and agreement views only get listeners and are not stored in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.rl_login_close, "method 'onViewClicked'");
    viewLoginClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_wechat, "method 'onViewClicked'");
    viewLoginWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_qq, "method 'onViewClicked'");
    viewLoginQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_xy, "method 'onViewClicked'");
    viewLoginXy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind once the bindings have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtLoginPhone = null;
    target.mIvLoginVerify = null;
    target.mEtLoginVerify = null;
    target.mBtLoginCode = null;
    target.mEtLoginCode = null;
    target.mTvLoginSubmit = null;

    // Removing the listeners means these views no longer hold a reference back to the fragment
    // after it is unbound.
    viewLoginVerify.setOnClickListener(null);
    viewLoginVerify = null;
    viewLoginCode.setOnClickListener(null);
    viewLoginCode = null;
    viewLoginSubmit.setOnClickListener(null);
    viewLoginSubmit = null;
    viewLoginClose.setOnClickListener(null);
    viewLoginClose = null;
    viewLoginWechat.setOnClickListener(null);
    viewLoginWechat = null;
    viewLoginQq.setOnClickListener(null);
    viewLoginQq = null;
    viewLoginXy.setOnClickListener(null);
    viewLoginXy = null;

    this.target = null;
  }
}
