package com.torvelix.droid.presenter.contract;

/**
 * Told the outcome of one API line check.
 */
public interface SplashListener {

    /**
     * The line answered and is now the base URL.
     */
    void jumpAfterDelay();

    /**
     * The line failed; the listener may check the next one.
     */
    void retryLoad();
}
