/*
 * Profile screen showing the login state, nickname, signature, horoscope and cache size, and
 * routing row taps to login, profile subpages, about and the cache dialog. refreshProfile runs on
 * every onStart and again when a subscribed EventBus event arrives with its expected type code, so
 * the screen reflects logins and edits made elsewhere. When logged in, it fetches user info over
 * the network and persists the phone number through UserModel. The activity stays registered with
 * EventBus from onCreate to onDestroy, and it clears the cache only on a CacheClearEvent of type
 * "1".
 */
package com.torvelix.droid.module.user.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.torvelix.droid.config.JumpType;
import com.torvelix.droid.api.BaseResponse;
import com.torvelix.droid.api.callback.ApiCallback;
import com.torvelix.droid.api.request.ApiClient;
import com.torvelix.droid.event.CacheClearEvent;
import com.torvelix.droid.event.LoginEvent;
import com.torvelix.droid.event.UserChangeEvent;
import com.torvelix.droid.event.UserUpdateEvent;
import com.torvelix.droid.base.BaseAppActivity;
import com.torvelix.droid.util.common.ToastUtils;
import com.torvelix.droid.util.CacheUtil;
import com.torvelix.droid.model.AccountModel;
import com.torvelix.droid.model.UMModel;
import com.torvelix.droid.model.UserModel;
import com.torvelix.droid.model.entity.UserEntity;
import com.torvelix.droid.module.UIHelper;
import com.mengdie.horoscope.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeActivity extends BaseAppActivity {
    @BindView(R.id.tv_profile_name)
    TextView mTvProfileName;
    @BindView(R.id.tv_profile_horoscope)
    TextView mTvProfileHoroscope;
    @BindView(R.id.tv_profile_sign)
    TextView mTvProfileSign;
    @BindView(R.id.tv_profile_cache)
    TextView mTvProfileCache;

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        //沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            //透明状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Registration lasts until onDestroy, so events that arrive while the activity is stopped
        // still refresh the views on the main thread.
        EventBus.getDefault().register(this);
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Running this on every onStart redraws the profile after returning from login or a
        // subpage.
        refreshProfile();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {return R.layout.activity_profile;    }

    @Override
    protected void initViews() {
        super.initViews();
        refreshCache();
    }

    private void refreshProfile() {
        if (AccountModel.getInstance().isLogin()) {
            // The signature is shown before any data arrives. loadUserInfo hides it again if the
            // fetched sign is empty.
            mTvProfileSign.setVisibility(View.VISIBLE);
            loadUserInfo();
        } else {
            mTvProfileName.setText("立即登录");
            mTvProfileSign.setVisibility(View.INVISIBLE);
        }
        // The horoscope is set whether or not the user is logged in.
        mTvProfileHoroscope.setText(UMModel.getInstance().getHoroscope());
    }

    private void loadUserInfo() {
        ApiClient.getUserInfo(new ApiCallback<BaseResponse<UserEntity>>() {
            @Override
            public void onSuccess( BaseResponse<UserEntity> info ) {
                // info.data is dereferenced without a null check, so a response without data
                // throws inside onSuccess.
                UserEntity data = info.data;
                mTvProfileName.setText(data.getNickName());
                if (EmptyUtils.isNotEmpty(data.getSign())) {
                    mTvProfileSign.setVisibility(View.VISIBLE);
                    mTvProfileSign.setText(data.getSign());
                } else {
                    mTvProfileSign.setVisibility(View.INVISIBLE);
                }
                //数据持久化
                UserModel.getInstance().setPhone(data.getPhone());
                UserModel.getInstance().writeToCache();
            }
        }, "user");
    }

    @OnClick({R.id.rl_profile_back, R.id.rl_profile_one, R.id.rl_profile_two, R.id.rl_profile_three, R.id.rl_profile_four, R.id.ll_me_login})
    public void onViewClicked( View view ) {
        // One handler serves all six bound views and dispatches on id. Rows one and two need a
        // login and otherwise open the login page. Rows three and four need none. ll_me_login acts
        // only while logged out.
        switch (view.getId()) {
            case R.id.rl_profile_back:
                onBackPressed();
                break;
            case R.id.ll_me_login:
                if (!AccountModel.getInstance().isLogin()) {
                    UIHelper.goLoginPage(MeActivity.this);
                }
                break;
            case R.id.rl_profile_one:
                if (AccountModel.getInstance().isLogin()) {
                    UIHelper.goProfilePage(this, JumpType.USERINFO);
                } else {
                    UIHelper.goLoginPage(MeActivity.this);
                }
                break;
            case R.id.rl_profile_two:
                if (AccountModel.getInstance().isLogin()) {
                    UIHelper.goProfilePage(this, JumpType.ACCOUNT);
                } else {
                    UIHelper.goLoginPage(MeActivity.this);
                }
                break;
            case R.id.rl_profile_three:
                UIHelper.goProfilePage(this, JumpType.ABOUT);
                break;
            case R.id.rl_profile_four:
                UIHelper.showCacheDialog(this);
                break;
        }
    }

    private void refreshCache() {
        try {
            // Reading the size may throw. A failure is only printed, and the label keeps its
            // previous text.
            String totalCacheSize = CacheUtil.getTotalCacheSize(MeActivity.this);
            mTvProfileCache.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent( CacheClearEvent event ) {
        // equals is called on event.getType(), so a null type throws NullPointerException. Only
        // "1" triggers the clear, the size recount and the toast.
        if (event.getType().equals("1")) {
            CacheUtil.clearAllCache(MeActivity.this);
            refreshCache();
            ToastUtils.show("缓存清除完毕");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent( UserChangeEvent event ) {
        // UserChangeEvent and LoginEvent refresh on type "0", and UserUpdateEvent refreshes on
        // type "1". Any other code is ignored.
        if (event.getType().equals("0")) {
            refreshProfile();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent( LoginEvent event ) {
        if (event.getType().equals("0")) {
            refreshProfile();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent( UserUpdateEvent event ) {
        if (event.getType().equals("1")) {
            refreshProfile();
        }
    }
}
