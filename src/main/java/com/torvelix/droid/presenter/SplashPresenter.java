/*
 * Checks the saved token with the server at start-up and tells the SplashView which of its two
 * entry paths to take.
 */
package com.torvelix.droid.presenter;

import com.torvelix.droid.api.ApiException;
import com.torvelix.droid.api.BaseResponse;
import com.torvelix.droid.api.callback.ApiCallback;
import com.torvelix.droid.api.request.ApiClient;
import com.torvelix.droid.model.AccountModel;
import com.torvelix.droid.presenter.contract.SplashView;

import okhttp3.Response;

public class SplashPresenter {

    private SplashView view;

    public SplashPresenter(SplashView view) {
        this.view = view;
    }

    /**
     * A token the server refuses ends the login; a network failure keeps it.
     */
    public void checkToken(String token) {
        // Both outcomes lead into the main screen; they differ only in which SplashView method
        // runs and whether the account is reset first.
        ApiClient.checkToken(token, new ApiCallback<BaseResponse<Void>>() {
            @Override
            public void onSuccess(BaseResponse<Void> data) {
                view.enterMain();
            }

            @Override
            public void onError(Response response, Exception e) {
                // The reset runs before enterMainOnSkip, so the next screen already sees a
                // logged-out account.
                if (e instanceof ApiException) {
                    AccountModel.getInstance().reset();
                }
                view.enterMainOnSkip();
            }
        }, "token");
    }
}
