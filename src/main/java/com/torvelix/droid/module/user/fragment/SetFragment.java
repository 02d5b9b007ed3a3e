/*
 * Drives the settings screen. It shows the cache size, opens the push, about and feedback screens,
 * opens the store listing, and performs shares chosen in the share sheet. Sharing is split across
 * steps. initView requests init data whose share block builds shareAction. ShareDialogFragment
 * later posts a ShareEvent, and onMessageEvent(ShareEvent) picks the platform and shares. Results
 * reach shareListener and activity results are forwarded to the share SDK. Cache clearing runs
 * only when a CacheClearEvent of type "1" arrives over EventBus, which the fragment joins in
 * onCreate and leaves in onDestroy.
 */
package com.torvelix.droid.module.user.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.torvelix.droid.AppContext;
import com.torvelix.droid.api.BaseResponse;
import com.torvelix.droid.api.callback.ApiCallback;
import com.torvelix.droid.api.request.InitApi;
import com.torvelix.droid.config.ApiConfig;
import com.torvelix.droid.event.CacheClearEvent;
import com.torvelix.droid.event.ShareEvent;
import com.torvelix.droid.base.BaseFragment2;
import com.torvelix.droid.util.common.ToastUtils;
import com.torvelix.droid.util.CacheUtil;
import com.torvelix.droid.model.entity.InitEntity;
import com.torvelix.droid.model.entity.ShareEntity;
import com.torvelix.droid.module.UIHelper;
import com.mengdie.horoscope.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetFragment extends BaseFragment2 {
    @BindView(R.id.tv_profile_cache)
    TextView mTvProfileCache;

    /**
     * Null until the init request returns a non-null share block. It then holds the prepared link,
     * title, thumbnail, description and listener, so a later ShareEvent only has to set the
     * platform.
     */
    private ShareAction shareAction;

    /**
     * Only success and error show a toast; starting and cancelling a share are silent.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.show(getResources().getString(R.string.share_success));
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable throwable) {
            ToastUtils.show(getResources().getString(R.string.share_error));
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    public static SetFragment newInstance() {
        Bundle args = new Bundle();
        SetFragment fragment = new SetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_set;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        initTitle(getActivity().getResources().getString(R.string.profile_set), R.color.color_8488f7);
        loadCacheSize();
        loadShareInfo();
    }

    private void loadShareInfo() {
        InitApi.requestInit(new ApiCallback<BaseResponse<InitEntity>>() {
            @Override
            public void onSuccess(BaseResponse<InitEntity> result) {
                // Only the share part of the init response is used here.
                setupShare(result.data.getShare());
            }
        }, "");
    }

    private void setupShare(ShareEntity share) {
        // A null share block leaves shareAction null, so every ShareEvent is ignored by this
        // fragment instance.
        if (share != null) {
            UMImage shareImage = new UMImage(getActivity(), share.getImage());
            shareAction = new ShareAction(getActivity());
            // The shared page address is the configured base URL followed by share.getUrl().
            UMWeb web = new UMWeb(ApiConfig.getBaseUrl() + share.getUrl());
            web.setTitle(share.getTitle());
            // The thumbnail is attached only when an image address is present, though the UMImage
            // is built either way.
            if (EmptyUtils.isNotEmpty(share.getImage())) {
                web.setThumb(shareImage);
            }
            web.setDescription(share.getDescription());
            shareAction.withMedia(web);
            shareAction.setCallback(shareListener);
        }
    }

    @OnClick({R.id.rl_profile_cache, R.id.rl_set_push, R.id.rl_set_grade, R.id.rl_set_share, R.id.rl_set_about, R.id.rl_set_feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_profile_cache:
                UIHelper.showCacheDialog(getActivity());
                break;
            case R.id.rl_set_push:
                // Push and about open as child fragments through startFragment; cache, share and
                // feedback go through UIHelper.
                startFragment(PushFragment.newInstance());
                break;
            case R.id.rl_set_grade:
                openMarket();
                break;
            case R.id.rl_set_share:
                UIHelper.showShareDialog(getActivity());
                break;
            case R.id.rl_set_about:
                startFragment(AboutFragment.newInstance());
                break;
            case R.id.rl_set_feedback:
                UIHelper.goFeedPage(getActivity());
                break;
        }
    }

    private void loadCacheSize() {
        // Any failure while measuring the cache is printed, and the label keeps its previous text.
        try {
            mTvProfileCache.setText(CacheUtil.getTotalCacheSize(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openMarket() {
        try {
            Uri uri = Uri.parse("market://details?id=" + AppContext.getContext().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.show(getActivity().getResources().getString(R.string.set_not_market));
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShareEvent event) {
        // share info may not have been loaded yet
        if (shareAction == null) {
            return;
        }
        // Types "1" to "4" select platforms in the order of the share sheet rows. Any other type
        // keeps whatever platform was set before, and share() still runs.
        switch (event.getType()) {
            case "1":
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                break;
            case "2":
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case "3":
                shareAction.setPlatform(SHARE_MEDIA.QQ);
                break;
            case "4":
                shareAction.setPlatform(SHARE_MEDIA.QZONE);
                break;
        }
        shareAction.share();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result reaching this fragment to the share SDK, which reports the
        // outcome of a share through shareListener.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CacheClearEvent event) {
        // Only type "1" clears the cache. The size label is recomputed right after, so it shows
        // the new size.
        if (event.getType().equals("1")) {
            CacheUtil.clearAllCache(getActivity());
            loadCacheSize();
            ToastUtils.show(getResources().getString(R.string.me_cache_ok));
        }
    }
}
