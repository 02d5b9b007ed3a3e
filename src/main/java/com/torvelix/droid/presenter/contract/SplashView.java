package com.torvelix.droid.presenter.contract;

/**
 * Told the outcome of the start-up token check.
 */
public interface SplashView {

    /**
     * The stored login is still valid.
     */
    void enterMain();

    /**
     * The stored login was refused and has been reset.
     */
    void enterMainOnSkip();
}
