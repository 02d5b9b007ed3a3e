/*
 * Shows a single toggle for message push, set from the server and sending every change back as "1"
 * or "0". initView attaches the change listener first, then starts loadPushSetting. Its reply
 * turns the toggle on only for the exact string "1" and off for any other value.
 */
package com.torvelix.droid.module.user.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.torvelix.droid.api.BaseResponse;
import com.torvelix.droid.api.callback.ApiCallback;
import com.torvelix.droid.api.request.ArticleApi;
import com.torvelix.droid.base.BaseFragment2;
import com.torvelix.droid.model.entity.PushEntity;
import com.torvelix.droid.widget.ToggleButton;
import com.mengdie.horoscope.R;

public class PushFragment extends BaseFragment2 {
    @BindView(R.id.tb_message_push)
    ToggleButton mTbMessagePush;

    public static PushFragment newInstance() {
        Bundle args = new Bundle();
        PushFragment fragment = new PushFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_push;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        initTitle(getActivity().getResources().getString(R.string.profile_set), R.color.color_8488f7);
        mTbMessagePush.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {
            @Override
            public void onToggleChanged(boolean on) {
                // true is sent as "1" and false as "0", the same strings the load path compares
                // against.
                updatePush(on ? "1" : "0");
            }
        });
        loadPushSetting();
    }

    private void loadPushSetting() {
        ArticleApi.getPushSetting(new ApiCallback<BaseResponse<PushEntity>>() {
            @Override
            public void onSuccess(BaseResponse<PushEntity> result) {
                if (result.data.getPush().equals("1")) {
                    mTbMessagePush.turnOn();
                } else {
                    mTbMessagePush.turnOff();
                }
            }
        }, this);
    }

    private void updatePush(String push) {
        // Success does nothing here, since the toggle already shows the new state.
        ArticleApi.updatePush(push, new ApiCallback<BaseResponse<Void>>() {
            @Override
            public void onSuccess(BaseResponse<Void> result) {

            }
        }, this);
    }
}
