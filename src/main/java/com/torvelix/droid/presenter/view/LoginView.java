/*
 * The callback side of LoginPresenter; which of the two methods runs tells whether the login
 * succeeded.
 */
package com.torvelix.droid.presenter.view;

public interface LoginView {

    void onLoginSuccess();

    void onLoginFailed();
}
