/*
 * Displays a WebEntity's title above a WebView that loads its URL. Callers build the launching
 * Intent with newIntent, which stores the entity as a Serializable extra under WEB. parseArguments
 * reads the entity back and returns false when it is absent. initViews uses entity without a
 * check, so it relies on that result.
 */
package com.torvelix.droid.module.web.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.torvelix.droid.base.BaseAppActivity;
import com.torvelix.droid.model.entity.WebEntity;
import com.mengdie.horoscope.R;

/**
 * Shows the page of a WebEntity under its title.
 */
public class WebViewActivity extends BaseAppActivity {
    /**
     * The single extra key, shared by newIntent and parseArguments.
     */
    private static final String WEB = "web";
    private WebEntity entity;

    public static Intent newIntent(Context context, WebEntity entity) {
        Intent intent = new Intent(context, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(WEB, entity);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected boolean parseArguments(Bundle bundle) {
        entity = (WebEntity) bundle.getSerializable(WEB);
        return entity != null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ((TextView) findViewById(R.id.tv_web_title)).setText(entity.getTitle());
        WebView webView = findViewById(R.id.wv_web_content);
        // Setting a plain WebViewClient makes links open inside this WebView instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(entity.getUrl());
        // The back row finishes the activity at once; it does not step back through the WebView's
        // history.
        findViewById(R.id.rl_web_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
