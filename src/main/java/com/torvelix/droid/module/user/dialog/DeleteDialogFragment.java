/*
 * Confirmation dialog that carries an int type in its arguments. onCreateDialog inflates the
 * layout and binds it with ButterKnife. onViewClicked posts a CollectChangeEvent with that type
 * only for the delete view, and dismisses the dialog on every tap.
 */
package com.torvelix.droid.module.user.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.torvelix.droid.event.CollectChangeEvent;
import com.mengdie.horoscope.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks before deleting; 删除 posts CollectChangeEvent with the dialog's type.
 */
public class DeleteDialogFragment extends DialogFragment {

    public static DeleteDialogFragment newInstance(int type) {
        Bundle args = new Bundle();
        // Stored in the arguments so the value survives the fragment being recreated; it is read
        // at tap time, not at creation.
        args.putInt("type", type);
        DeleteDialogFragment fragment = new DeleteDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Dialog);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_delete, null);
        builder.setView(view);
        ButterKnife.bind(this, view);
        return builder.create();
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.dialog_tv_delete) {
            EventBus.getDefault().post(new CollectChangeEvent(getArguments().getInt("type")));
        }
        // Any other view only closes the dialog and posts nothing.
        dismiss();
    }
}
