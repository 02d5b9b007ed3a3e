/*
 * Shows the app name and the installed version as "V" followed by the package's versionName, with
 * a back row that hands control to the host activity. initView fills the views of the layout that
 * getLayoutId names.
 */
package com.torvelix.droid.module.user.fragment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torvelix.droid.base.BaseFragment;
import com.mengdie.horoscope.R;

/**
 * The app's name and version.
 */
public class AboutFragment extends BaseFragment {

    /**
     * Takes no arguments; an empty Bundle is still attached, so getArguments returns a Bundle
     * rather than null.
     */
    public static AboutFragment newInstance() {
        Bundle args = new Bundle();
        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        ((TextView) rootView.findViewById(R.id.tv_about_name)).setText(R.string.app_name);
        // Starts empty so that, when the package info cannot be found, the label reads just "V"
        // instead of failing.
        String version = "";
        try {
            version = getActivity().getPackageManager()
                    .getPackageInfo(getActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) rootView.findViewById(R.id.tv_about_version)).setText("V" + version);
        rootView.findViewById(R.id.rl_about_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes to the activity's own back handling, so whatever the host does on back
                // applies here too.
                getActivity().onBackPressed();
            }
        });
    }
}
