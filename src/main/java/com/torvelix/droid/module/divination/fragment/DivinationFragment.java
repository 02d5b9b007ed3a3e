/*
 * Shows a divination result page in a WebView while a frame animation plays over it. initView
 * starts the animation, requests the result for the content argument and configures the WebView.
 * When the request succeeds, the returned entity supplies the page URL, loaded after a 5-second
 * delay, and the share data prepared in setupShare. The overlay is hidden when a page finishes
 * loading or the request fails, and only then is the share icon added to the title bar. Share
 * choices arrive as ShareEvent objects on EventBus and are dispatched by their type string; the
 * fragment stays registered from onCreate to onDestroy.
 */
package com.torvelix.droid.module.divination.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.LogUtils;
import com.torvelix.droid.api.BaseResponse;
import com.torvelix.droid.api.callback.ApiCallback;
import com.torvelix.droid.api.request.ArticleApi;
import com.torvelix.droid.base.BaseFragment2;
import com.torvelix.droid.event.ShareEvent;
import com.torvelix.droid.model.entity.DivinationEntity;
import com.torvelix.droid.module.UIHelper;
import com.torvelix.droid.util.common.ToastUtils;
import com.mengdie.horoscope.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  占卜详情
 */

public class DivinationFragment extends BaseFragment2 {

    @BindView(R.id.wv_divination_url)
    WebView mWvDivinationUrl;
    @BindView(R.id.ll_divination_anim)
    LinearLayout mLlDivinationAnim;
    @BindView(R.id.iv_divination_anim)
    ImageView mIvDivinationAnim;

    /**
     * Taken from the drawable already set on the bound ImageView, so the layout must give that
     * view an AnimationDrawable or the cast in initView fails.
     */
    private AnimationDrawable animDrawable;
    /**
     * Created in initView, so the delayed page load runs on the looper of the thread that built
     * the view.
     */
    private Handler handler;
    /**
     * Built only once a result entity arrives; until then it stays null.
     */
    private ShareAction shareAction;
    /**
     * Result of the network request; it feeds the page URL, the share card, and the browser and
     * copy actions.
     */
    private DivinationEntity divinationEntity;
    private String content;

    /**
     * Stores the text under the "content" argument key, which onCreate reads back.
     */
    public static DivinationFragment newInstance(String content) {
        Bundle args = new Bundle();
        args.putString("content", content);
        DivinationFragment fragment = new DivinationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, content stays null and is sent to the request as null.
        if (EmptyUtils.isNotEmpty(getArguments())) {
            content = getArguments().getString("content");
        }
        // Registration lasts until onDestroy, so share events reach the fragment for as long as it
        // exists, not only while its view does.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_divination;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        initTitleWithColor("占卜结果", R.color.white).setBarBackground(R.color.color_8488f7);
        handler = new Handler();

        animDrawable = (AnimationDrawable) mIvDivinationAnim.getDrawable();
        if (!animDrawable.isRunning()) {
            animDrawable.start();
        }

        // The request is started before setupWebView, but the page load waits 5000 ms, so the
        // WebView client and settings are in place before any URL is loaded.
        loadDivinationData();
        setupWebView();

    }

    private void loadDivinationData() {
        ArticleApi.getDivination(content, new ApiCallback<BaseResponse<DivinationEntity>>() {
            @Override
            public void onSuccess(BaseResponse<DivinationEntity> data) {
                // Stores the entity before posting the delayed task and calling setupShare,
                // because both read this field.
                divinationEntity = data.data;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The field is null once bindings are cleared, so the delayed task skips
                        // loading if the view has gone in the meantime; with no entity it hides
                        // the loading animation instead, as there is no page to finish.
                        if (mWvDivinationUrl != null && divinationEntity != null) {
                            mWvDivinationUrl.loadUrl(divinationEntity.getUrl());
                        } else if (mLlDivinationAnim != null) {
                            mLlDivinationAnim.setVisibility(View.GONE);
                        }
                    }
                }, 5000);

                // setupShare runs at once rather than after the delay, so the share card is ready
                // before the page finishes.
                setupShare();
            }

            @Override
            public void onError(Response response, Exception e) {
                // No URL is ever loaded on this path, so hiding the overlay leaves an empty
                // WebView and no share icon is added.
                super.onError(response, e);
                if (mLlDivinationAnim != null) {
                    mLlDivinationAnim.setVisibility(View.GONE);
                }
            }

        }, DivinationFragment.this);

    }

    /**
     * Builds the share card from the entity's share URL, title and description and attaches
     * shareListener; with a null entity the field is left as it was.
     */
    private void setupShare() {
        if (divinationEntity != null) {
            shareAction = new ShareAction(getActivity());
            UMWeb web = new UMWeb(divinationEntity.getShareUrl());
            web.setTitle(divinationEntity.getShareTitle());
            web.setDescription(divinationEntity.getShareDes());
            shareAction.withMedia(web);
            shareAction.setCallback(shareListener);
        }
    }

    @SuppressWarnings("NullableProblems")
    private void setupWebView() {


        WebSettings webSettings = mWvDivinationUrl.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setDomStorageEnabled(true);
        // Appends a fixed suffix to the default user agent rather than replacing it.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "(MDAPP|PAOTUI)");

        // Images load automatically on KitKat (API 19) and above, and are held back on older
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWvDivinationUrl.getSettings().setLoadsImagesAutomatically(true);
        } else {
            mWvDivinationUrl.getSettings().setLoadsImagesAutomatically(false);
        }

        mWvDivinationUrl.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // The null check skips the work once view bindings are cleared; each finished page
                // hides the overlay and calls setRightImage again.
                if (mLlDivinationAnim != null) {
                    mLlDivinationAnim.setVisibility(View.GONE);
                    setRightImage(R.mipmap.main_share, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // The icon does nothing until a result entity exists.
                            if (EmptyUtils.isNotEmpty(divinationEntity)) {
                                UIHelper.showSharesDialog(getActivity(), "");
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("分享返回");
        // Forwards the result to the Umeng share SDK so it can complete a share that went through
        // another app's activity.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShareEvent shareEvent) {
        // Types 5 to 8 pick a share platform and send the prepared card, 9 opens the share URL
        // with a VIEW intent, and 10 copies it to the clipboard; any other type is ignored because
        // the switch has no default.
        switch (shareEvent.getType()) {//                    微信好友
            case "5":
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                shareAction.share();
                break;
            //                    微信朋友圈
            case "6":
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                shareAction.share();
                break;
            //                    QQ好友
            case "7":
                shareAction.setPlatform(SHARE_MEDIA.QQ);
                shareAction.share();
                break;

            //                    QQ空间
            case "8":
                shareAction.setPlatform(SHARE_MEDIA.QZONE);
                shareAction.share();
                break;

            //浏览器打开
            case "9":
                LogUtils.e("浏览器");
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(divinationEntity.getShareUrl());//分享的url
                intent.setData(content_url);
                startActivity(intent);
                break;
            //             复制
            case "10":
                LogUtils.e("复制");
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(divinationEntity.getShareUrl());
                ToastUtils.show("链接复制成功");
                break;

        }
    }

    /**
     * Initialised with the fragment, so it exists before setupShare attaches it; the start and
     * cancel callbacks take no action.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
//             分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.show(getResources().getString(R.string.share_success));

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.show(getResources().getString(R.string.share_error));
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };
}
