/*
 * Three-choice dialog whose male and female options call saveSex with "0" or "1". saveSex sends
 * the value through ApiClient.updateSex, and only a successful call posts UserChangeEvent("0").
 * The dialog dismisses as soon as the request starts, so the callback runs after the dialog is
 * already gone.
 */
package com.torvelix.droid.module.user.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.torvelix.droid.api.BaseResponse;
import com.torvelix.droid.api.callback.ApiCallback;
import com.torvelix.droid.api.request.ApiClient;
import com.torvelix.droid.event.UserChangeEvent;
import com.mengdie.horoscope.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Chooses the user's sex ("0" male, "1" female); the choice is saved through the API and
 * UserChangeEvent("0") tells the profile pages to reload.
 */
public class SexDialogFragment extends DialogFragment implements View.OnClickListener {

    public static SexDialogFragment newInstance() {
        Bundle args = new Bundle();
        SexDialogFragment fragment = new SexDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Dialog);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_sex, null);
        view.findViewById(R.id.tv_sex_male).setOnClickListener(this);
        view.findViewById(R.id.tv_sex_female).setOnClickListener(this);
        view.findViewById(R.id.tv_sex_cancel).setOnClickListener(this);
        builder.setView(view);
        return builder.create();
    }

    @Override
    public void onClick(View view) {
        // Cancel matches no case, so it sends nothing and only dismisses the dialog.
        switch (view.getId()) {
            case R.id.tv_sex_male:
                saveSex("0");
                break;
            case R.id.tv_sex_female:
                saveSex("1");
                break;
        }
        dismiss();
    }

    private void saveSex(String sex) {
        ApiClient.updateSex(sex, new ApiCallback<BaseResponse<Void>>() {
            @Override
            public void onSuccess(BaseResponse<Void> data) {
                // Posted only from onSuccess, so a failed update sends no event and the profile
                // pages are not told to reload.
                EventBus.getDefault().post(new UserChangeEvent("0"));
            }
        }, "user");
    }
}
