/*
 * Bottom action menu for a comment. newInstance stores a CEvent in the arguments, and
 * onCreateDialog inflates three actions that all go to onClick. onStart pins the window to the
 * bottom at full width. onClick turns the tapped action into a CommentActionEvent on the EventBus
 * and then dismisses the dialog.
 */
package com.torvelix.droid.module.detail.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.torvelix.droid.event.CommentActionEvent;
import com.torvelix.droid.model.entity.CEvent;
import com.mengdie.horoscope.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Reply to or delete an own comment: posts CommentActionEvent "2" or "1" with the comment.
 */
public class CDelDialogFragment extends DialogFragment implements View.OnClickListener {

    public static CDelDialogFragment newInstance(CEvent event) {
        Bundle args = new Bundle();
        // Kept in the arguments rather than in a field so it survives the fragment being
        // recreated, for example after a rotation.
        args.putSerializable("event", event);
        CDelDialogFragment fragment = new CDelDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Dialog);
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_comment, null);
        view.findViewById(R.id.tv_comment_reply).setOnClickListener(this);
        view.findViewById(R.id.tv_comment_delete).setOnClickListener(this);
        view.findViewById(R.id.tv_comment_cancel).setOnClickListener(this);
        builder.setView(view);
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart, once the dialog has a window, so the gravity and width changes take
        // effect.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    @Override
    public void onClick(View view) {
        // Read back on each tap and passed on unchanged inside the posted event.
        CEvent event = (CEvent) getArguments().getSerializable("event");
        switch (view.getId()) {
            case R.id.tv_comment_reply:
                EventBus.getDefault().post(new CommentActionEvent("2", event));
                break;
            case R.id.tv_comment_delete:
                EventBus.getDefault().post(new CommentActionEvent("1", event));
                break;
        }
        // Every tap closes the dialog, cancel included; cancel posts nothing.
        dismiss();
    }
}
