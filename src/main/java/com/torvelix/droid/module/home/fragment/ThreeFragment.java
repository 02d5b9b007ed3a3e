/*
 * Shows the profile page: the user's name, sign, horoscope and cache size, plus rows that open
 * profile sub-pages or the login page. refreshProfile runs on every onStart and whenever a
 * matching event arrives on the EventBus. When the user is logged in, it fetches user info from
 * the API and fills the name and sign asynchronously. The fragment stays registered on the bus
 * from onCreate to onDestroy, and each subscriber runs on the main thread so it can update views
 * directly. The cache size is computed once when the view is built and again after a cache clear.
 */
package com.torvelix.droid.module.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.torvelix.droid.api.BaseResponse;
import com.torvelix.droid.api.request.ApiClient;
import com.torvelix.droid.api.callback.ApiCallback;
import com.torvelix.droid.event.ArticleStateEvent;
import com.torvelix.droid.event.CacheClearEvent;
import com.torvelix.droid.event.LoginEvent;
import com.torvelix.droid.event.UserChangeEvent;
import com.torvelix.droid.base.BaseFragment;
import com.torvelix.droid.config.JumpType;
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

public class ThreeFragment extends BaseFragment {

    @BindView(R.id.tv_profile_name)
    TextView mTvProfileName;
    @BindView(R.id.tv_profile_horoscope)
    TextView mTvProfileHoroscope;
    @BindView(R.id.tv_profile_sign)
    TextView mTvProfileSign;
    @BindView(R.id.tv_profile_cache)
    TextView mTvProfileCache;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate, paired with unregister in onDestroy, keeps the fragment
        // subscribed across view recreation, not only while visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshing on every start picks up login-state changes made on other screens, such as
        // the login page.
        refreshProfile();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_three;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        refreshCacheSize();

    }

    private void refreshProfile() {
        if (!AccountModel.getInstance().isLogin()) {
            mTvProfileName.setText(getResources().getString(R.string.log_in_immediately));
            // INVISIBLE rather than GONE keeps the sign's space in the layout, so nearby views do
            // not shift when it appears.
            mTvProfileSign.setVisibility(View.INVISIBLE);
        } else {
            mTvProfileSign.setVisibility(View.VISIBLE);
            loadUserInfo();
        }

        // Set in both branches, so the horoscope shows whether or not the user is logged in.
        mTvProfileHoroscope.setText(UMModel.getInstance().getHoroscope());
    }

    private void loadUserInfo() {
        ApiClient.getUserInfo(new ApiCallback<BaseResponse<UserEntity>>() {
            @Override
            public void onSuccess(BaseResponse<UserEntity> response) {
                UserEntity userEntity = response.data;
                // Runs when the response arrives, after refreshProfile has already returned, so
                // until then the name keeps whatever text it had.
                mTvProfileName.setText(userEntity.getNickName());

                // An empty or null sign hides the field, so a user without a sign sees no leftover
                // text.
                if (EmptyUtils.isNotEmpty(userEntity.getSign())) {
                    mTvProfileSign.setVisibility(View.VISIBLE);
                    mTvProfileSign.setText(userEntity.getSign());
                } else {
                    mTvProfileSign.setVisibility(View.INVISIBLE);
                }
                // The phone from the response is stored in UserModel and written to its cache.
                UserModel.getInstance().setPhone(userEntity.getPhone());
                UserModel.getInstance().writeToCache();
            }
        }, "user");
    }

    @OnClick({R.id.rl_profile_back, R.id.rl_profile_one, R.id.rl_profile_two, R.id.rl_profile_collect, R.id.rl_profile_three, R.id.rl_profile_four, R.id.ll_me_login})
    public void onViewClicked(View view) {
        // The three account rows require login and fall back to the login page. About and settings
        // open for anyone. The login header does nothing once the user is logged in, and the back
        // row does nothing here.
        switch (view.getId()) {
            case R.id.rl_profile_back:
                break;
            case R.id.rl_profile_one:
                if (AccountModel.getInstance().isLogin()) {
                    UIHelper.goProfilePage(getActivity(), JumpType.USERINFO);
                } else {
                    UIHelper.goLoginPage(getActivity());
                }
                break;
            case R.id.rl_profile_two:
                if (AccountModel.getInstance().isLogin()) {
                    UIHelper.goProfilePage(getActivity(), JumpType.ACCOUNT);
                } else {
                    UIHelper.goLoginPage(getActivity());
                }
                break;
            case R.id.rl_profile_collect:
                if (AccountModel.getInstance().isLogin()) {
                    UIHelper.goProfilePage(getActivity(), JumpType.COLLOECT);
                } else {
                    UIHelper.goLoginPage(getActivity());
                }
                break;
            case R.id.rl_profile_three:
                UIHelper.goProfilePage(getActivity(), JumpType.ABOUT);
                break;
            case R.id.rl_profile_four:
                UIHelper.goProfilePage(getActivity(), JumpType.SET);
                break;
            case R.id.ll_me_login:
                if (!AccountModel.getInstance().isLogin()) {
                    UIHelper.goLoginPage(getActivity());
                }
                break;
        }
    }

    private void refreshCacheSize() {
        try {
            // Any failure while computing the size is printed and leaves the previous text in
            // place.
            mTvProfileCache.setText(CacheUtil.getTotalCacheSize(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each of the four subscribers acts on one type code and ignores the rest. A CacheClearEvent
     * with type "1" clears the cache, then recounts it so the label shows the new size before the
     * toast appears.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CacheClearEvent event) {
        if (event.getType().equals("1")) {
            CacheUtil.clearAllCache(getActivity());
            refreshCacheSize();
            ToastUtils.show(getResources().getString(R.string.me_cache_ok));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserChangeEvent event) {
        // UserChangeEvent and LoginEvent with type "0", and ArticleStateEvent with type "1", all
        // lead to the same full profile refresh, including a new user-info request when logged in.
        if (event.getType().equals("0")) {
            refreshProfile();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        if (event.getType().equals("0")) {
            refreshProfile();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ArticleStateEvent event) {
        if (event.getType().equals("1")) {
            refreshProfile();
        }
    }
}
