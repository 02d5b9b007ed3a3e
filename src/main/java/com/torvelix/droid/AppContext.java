/*
 * Saves the application context in a static field during onCreate, so code without a Context of
 * its own can reach one. getContext returns null until onCreate has run.
 */
package com.torvelix.droid;

import android.app.Application;
import android.content.Context;

/**
 * The application; keeps its context for the helpers that have none of their own.
 */
public class AppContext extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
