/*
 * Shows a share sheet anchored to the bottom of the screen at full width. Each option first checks
 * that the matching app is installed, then posts a ShareEvent carrying a type code on the default
 * EventBus for whichever subscriber is registered. onCreateDialog inflates and binds the layout so
 * onViewClicked receives clicks. onStart then resizes the window of the dialog built there. Every
 * click, including one that fails the install check, ends by dismissing the sheet.
 */
package com.torvelix.droid.module.user.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvelix.droid.event.ShareEvent;
import com.torvelix.droid.util.InstallUtils;
import com.torvelix.droid.util.common.ToastUtils;
import com.mengdie.horoscope.R;

import org.greenrobot.eventbus.EventBus;

public class ShareDialogFragment extends DialogFragment {

    public static ShareDialogFragment newInstance() {
        Bundle args = new Bundle();
        ShareDialogFragment fragment = new ShareDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Dialog);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_share, null);
        builder.setView(view);
        ButterKnife.bind(this, view);
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Gravity BOTTOM together with MATCH_PARENT width pins the sheet to the lower edge across
        // the full screen width.
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    @OnClick({R.id.tv_share_wechat, R.id.tv_share_firend, R.id.tv_share_qq, R.id.tv_share_zoone, R.id.tv_share_cacnel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_share_wechat:
                // Types "1" and "2" both depend on the Weixin check, and types "3" and "4" on the
                // QQ check. When a check fails, only a toast is shown and no event is posted.
                if(InstallUtils.isWeixinInstalled(getActivity())) {
                    EventBus.getDefault().post(new ShareEvent("1", ""));
                }else {
                    ToastUtils.show("请先安装微信");
                }
                break;
            case R.id.tv_share_firend:
                if(InstallUtils.isWeixinInstalled(getActivity())) {
                    EventBus.getDefault().post(new ShareEvent("2", ""));
                }else {
                    ToastUtils.show("请先安装微信");
                }
                break;
            case R.id.tv_share_qq:
                if(InstallUtils.isQQInstalled(getActivity())) {
                    EventBus.getDefault().post(new ShareEvent("3", ""));
                }else {
                    ToastUtils.show("请先安装QQ");
                }
                break;
            case R.id.tv_share_zoone:
                if(InstallUtils.isQQInstalled(getActivity())) {
                    EventBus.getDefault().post(new ShareEvent("4", ""));
                }else {
                    ToastUtils.show("请先安装QQ");
                }
                break;
            // Cancel posts nothing; leaving the switch still reaches dismiss().
            case R.id.tv_share_cacnel:
                break;
        }
        dismiss();
    }
}
