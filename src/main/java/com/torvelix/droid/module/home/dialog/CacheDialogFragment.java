/*
 * Confirmation dialog for clearing the cache. onCreateDialog inflates the layout and binds it with
 * ButterKnife. onViewClicked posts CacheClearEvent("1") on the EventBus only when the OK view is
 * tapped, then dismisses for any view.
 */
package com.torvelix.droid.module.home.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.torvelix.droid.event.CacheClearEvent;
import com.mengdie.horoscope.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks before clearing the cache; OK posts CacheClearEvent("1") for the page that shows the size.
 */
public class CacheDialogFragment extends DialogFragment {

    public static CacheDialogFragment newInstance() {
        Bundle args = new Bundle();
        CacheDialogFragment fragment = new CacheDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Dialog);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_cache, null);
        builder.setView(view);
        // The inflated view is bound here after setView, because this dialog's content comes from
        // onCreateDialog and not from onCreateView.
        ButterKnife.bind(this, view);
        return builder.create();
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_delete_ok) {
            EventBus.getDefault().post(new CacheClearEvent("1"));
        }
        // Dismisses on every path, so a tap on any view other than OK only closes the dialog.
        dismiss();
    }
}
