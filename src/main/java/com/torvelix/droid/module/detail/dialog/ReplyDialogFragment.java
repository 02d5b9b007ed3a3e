/*
 * Bottom dialog with one text field. newInstance packs type, article id, comment id, user id and
 * name into a five-element String array, and onCreateDialog reads them back by index. The send
 * button wraps the typed text in a CEvent and posts it as a CommentPostEvent tagged with the same
 * type. onStart pins the window to the bottom at full width.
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
import android.widget.EditText;

import com.torvelix.droid.event.CommentPostEvent;
import com.torvelix.droid.model.entity.CEvent;
import com.mengdie.horoscope.R;

import org.greenrobot.eventbus.EventBus;

/**
 * A text box for a comment, or a reply to the comment and user given; send posts CommentPostEvent.
 */
public class ReplyDialogFragment extends DialogFragment {

    public static ReplyDialogFragment newInstance(String type, String artId, String commentId, String userId, String name) {
        Bundle args = new Bundle();
        // The index order is fixed: 0 type, 1 article id, 2 comment id, 3 user id, 4 name.
        // onCreateDialog reads the values by these positions.
        args.putStringArray("reply", new String[]{type, artId, commentId, userId, name});
        ReplyDialogFragment fragment = new ReplyDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final String[] a = getArguments().getStringArray("reply");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Dialog);
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_reply, null);
        final EditText edit = view.findViewById(R.id.et_reply_content);
        // name must not be null, because isEmpty is called on it directly. An empty name keeps the
        // layout's own hint.
        if (!a[4].isEmpty()) {
            edit.setHint("回复 " + a[4]);
        }
        view.findViewById(R.id.tv_reply_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read when send is tapped and passed on as it is, even when it is
                // empty.
                CEvent event = new CEvent(a[0], a[1], a[2], a[2], a[3], edit.getText().toString());
                EventBus.getDefault().post(new CommentPostEvent(a[0], event));
                dismiss();
            }
        });
        builder.setView(view);
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }
}
