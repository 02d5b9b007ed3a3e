/*
 * Shows a bottom-anchored, full-width sheet of share targets and turns a tap into a ShareEvent on
 * the default EventBus. Each event carries a per-button code plus the type passed to newInstance.
 * The type travels through the fragment arguments, so it is read back in onCreate and survives
 * recreation. onCreateDialog inflates the layout and binds the click handler, and onStart sizes
 * the window once the dialog exists. Whatever button is tapped, the dialog then dismisses itself.
 */
package com.torvelix.droid.module.home.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.torvelix.droid.event.ShareEvent;
import com.torvelix.droid.util.InstallUtils;
import com.torvelix.droid.util.common.ToastUtils;
import com.mengdie.horoscope.R;

import org.greenrobot.eventbus.EventBus;

public class SharesDialogFragment extends DialogFragment
{

    /**
     * Copied from the arguments in onCreate. It stays null when the fragment was created without
     * arguments, and is then posted as null in every event.
     */
    private String type;

    public static SharesDialogFragment newInstance(String type)
    {
        Bundle args = new Bundle();
        args.putString("type", type);
        SharesDialogFragment fragment = new SharesDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Lets a fragment built by the no-arg constructor, without newInstance, get through
        // onCreate when it has no arguments.
        if (EmptyUtils.isNotEmpty(getArguments())) {
            type = getArguments().getString("type");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Dialog);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_shares, null);
        builder.setView(view);
        // Binds to the inflated dialog view, because this DialogFragment builds its content here
        // rather than in onCreateView. The click handler below only works after this call.
        ButterKnife.bind(this, view);
        return builder.create();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Show the dialog at the bottom, spanning the full width
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // setAttributes is needed for the changed gravity and width on the params object to reach
        // the window.
        window.setAttributes(params);

    }

    @OnClick({R.id.tv_share_wechat, R.id.tv_share_firend, R.id.tv_share_qq, R.id.tv_share_zoone, R.id.tv_share_cacnel, R.id.tv_share_browser, R.id.tv_share_copy})
    public void onViewClicked(View view)
    {
        // The four app-specific buttons are gated by an install check: if the app is missing, a
        // toast is shown and no event is sent. Browser and copy post unconditionally, and cancel
        // posts nothing.
        switch (view.getId()) {
            case R.id.tv_share_wechat:
                if (InstallUtils.isWeixinInstalled(getActivity())) {
                    // The first argument is a fixed code per button, "5" through "10" across the
                    // six posting buttons. Subscribers tell the share targets apart by it.
                    EventBus.getDefault().post(new ShareEvent("5", type));
                }else{
                    ToastUtils.show("请先安装微信");
                }
                break;
            case R.id.tv_share_firend:
                if (InstallUtils.isWeixinInstalled(getActivity())) {
                    EventBus.getDefault().post(new ShareEvent("6", type));
                }else{
                    ToastUtils.show("请先安装微信");
                }
                break;
            case R.id.tv_share_qq:
                if (InstallUtils.isQQInstalled(getActivity())) {
                    EventBus.getDefault().post(new ShareEvent("7", type));
                }else {
                    ToastUtils.show("请先安装QQ");
                }
                break;
            case R.id.tv_share_zoone:
                if (InstallUtils.isQQInstalled(getActivity())) {
                    EventBus.getDefault().post(new ShareEvent("8", type));
                }else{
                    ToastUtils.show("请先安装QQ");
                }
                break;
            case R.id.tv_share_browser:
                EventBus.getDefault().post(new ShareEvent("9", type));
                break;
            case R.id.tv_share_copy:
                EventBus.getDefault().post(new ShareEvent("10", type));
                break;
            case R.id.tv_share_cacnel:
                break;
        }
        // Runs after every branch, including failed install checks and cancel, so the sheet never
        // stays open after a tap.
        dismiss();
    }
}
