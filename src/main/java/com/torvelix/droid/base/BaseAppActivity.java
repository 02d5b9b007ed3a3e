/*
 * Subclasses give the layout id and may refuse the launch based on the intent extras. They set up
 * their views in initViews, after ButterKnife has bound their fields. onDestroy releases that
 * binding.
 */
package com.torvelix.droid.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Sets the layout from getLayoutId(), reads the intent's extras through parseArguments, binds the
 * views with ButterKnife and then calls initViews().
 */
public abstract class BaseAppActivity extends AppCompatActivity {
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // parseArguments runs only when extras exist, so an intent without extras is always
        // accepted. finish followed by return stops before setContentView, so no views are set or
        // bound.
        if (extras != null && !parseArguments(extras)) {
            finish();
            return;
        }
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder stays null when onCreate returned early, and onDestroy still runs after finish,
        // so this check is needed.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    protected abstract int getLayoutId();

    /**
     * Returning false closes the activity before its layout is set.
     */
    protected boolean parseArguments(Bundle bundle) {
        return true;
    }

    protected void initViews() {
    }
}
