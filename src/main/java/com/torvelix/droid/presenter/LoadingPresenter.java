/*
 * Tries candidate API base URLs through ApiClient.checkLine, one entry per call. On success the
 * checked line becomes ApiConfig's base URL and the listener is told to move on. On failure the
 * listener is asked to retry, and a listener that passes the same list back gets the next entry.
 */
package com.torvelix.droid.presenter;

import com.torvelix.droid.api.BaseResponse;
import com.torvelix.droid.api.callback.ApiCallback;
import com.torvelix.droid.api.request.ApiClient;
import com.torvelix.droid.config.ApiConfig;
import com.torvelix.droid.presenter.contract.SplashListener;

import java.util.List;

import okhttp3.Response;

/**
 * Checks the API lines one per call, in list order. A list it has not seen before starts again
 * at its first line.
 */
public class LoadingPresenter {

    private SplashListener listener;
    private List<String> lines;
    /**
     * Index of the next entry to try in lines; it returns to 0 whenever a different list object
     * arrives.
     */
    private int position;

    public LoadingPresenter(SplashListener listener) {
        this.listener = listener;
    }

    public void checkLine(List<String> lineList) {
        // The comparison is by identity, not equality, so an equal but newly built list also
        // restarts at 0. Example: for list [a, b], the first call checks a and a second call with
        // the same object checks b.
        if (lineList != lines) {
            lines = lineList;
            position = 0;
        }
        // Captured as final so the callback records exactly the line that was checked, even though
        // position has already moved on.
        final String line = lines.get(position);
        position++;
        ApiClient.checkLine(line, new ApiCallback<BaseResponse<Void>>() {
            @Override
            public void onSuccess(BaseResponse<Void> data) {
                ApiConfig.setBaseUrl(line);
                listener.jumpAfterDelay();
            }

            @Override
            public void onError(Response response, Exception e) {
                listener.retryLoad();
            }
        }, "line");
    }
}
