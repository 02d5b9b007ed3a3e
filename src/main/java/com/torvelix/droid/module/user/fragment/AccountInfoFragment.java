/*
 * Shows the user's nickname, sex, phone and signature, fetched from the server each time initView
 * runs. The sex row opens a dialog through UIHelper. A UserChangeEvent of type "0" on the EventBus
 * runs the same fetch again, so the rows refresh after an edit. The fragment stays registered on
 * the bus from onCreate to onDestroy, so events can arrive whenever the fragment exists.
 */
package com.torvelix.droid.module.user.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.torvelix.droid.api.BaseResponse;
import com.torvelix.droid.api.callback.ApiCallback;
import com.torvelix.droid.api.request.ApiClient;
import com.torvelix.droid.base.BaseFragment;
import com.torvelix.droid.event.UserChangeEvent;
import com.torvelix.droid.model.entity.UserEntity;
import com.torvelix.droid.module.UIHelper;
import com.mengdie.horoscope.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The user's info from the server; the sex row opens the sex dialog, whose change reloads it.
 */
public class AccountInfoFragment extends BaseFragment implements View.OnClickListener {
    /**
     * The four row views are assigned in initView and written later by loadUserInfo's callback,
     * which runs whenever the request returns.
     */
    private TextView mTvInfoName;
    private TextView mTvInfoSex;
    private TextView mTvInfoPhone;
    private TextView mTvInfoSign;

    public static AccountInfoFragment newInstance() {
        Bundle args = new Bundle();
        AccountInfoFragment fragment = new AccountInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is tied to onCreate rather than to the view, so events are delivered for
        // the whole life of the fragment; the unregister in onDestroy pairs with it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account_info;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mTvInfoName = rootView.findViewById(R.id.tv_info_name);
        mTvInfoSex = rootView.findViewById(R.id.tv_info_sex);
        mTvInfoPhone = rootView.findViewById(R.id.tv_info_phone);
        mTvInfoSign = rootView.findViewById(R.id.tv_info_sign);
        rootView.findViewById(R.id.rl_info_sex).setOnClickListener(this);
        rootView.findViewById(R.id.rl_info_back).setOnClickListener(this);
        loadUserInfo();
    }

    /**
     * Requests the user info under the tag "user" and fills all four rows from the response's
     * data. Only onSuccess is overridden here, so a failed request leaves the rows as they were.
     */
    private void loadUserInfo() {
        ApiClient.getUserInfo(new ApiCallback<BaseResponse<UserEntity>>() {
            @Override
            public void onSuccess(BaseResponse<UserEntity> info) {
                UserEntity user = info.data;
                mTvInfoName.setText(user.getNickName());
                // A sex code of "0" shows 男 and "1" shows 女; any other value, null included, shows
                // blank. Putting the constant first keeps a null sex from throwing.
                mTvInfoSex.setText("0".equals(user.getSex()) ? "男" : "1".equals(user.getSex()) ? "女" : "");
                mTvInfoPhone.setText(user.getPhone());
                mTvInfoSign.setText(user.getSign());
            }
        }, "user");
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_info_sex) {
            UIHelper.showSexDialog(getActivity());
        } else {
            getActivity().finish();
        }
    }

    /**
     * Delivery is on the main thread, so loadUserInfo starts from the UI thread. Only type "0"
     * triggers a reload; every other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserChangeEvent event) {
        if (event.getType().equals("0")) {
            loadUserInfo();
        }
    }
}
