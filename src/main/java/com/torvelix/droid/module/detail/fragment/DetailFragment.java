/*
 * Shows one article whose id comes from the fragment arguments. initView starts loadDetail, which
 * leads to showDetail and then to loadComments and showComments. showDetail loads the article page
 * into a WebView, builds the share action, sets the like and collect icons and attaches the
 * comment list adapter. When the page finishes loading, a script is injected that links article
 * images to the ImageJsInterface bridge, which opens an image pager. The fragment is registered on
 * EventBus from onCreate to onDestroy, and dialog events for posting, deleting, replying and
 * sharing reach the onMessageEvent handlers; most API successes reload the comment list.
 */
package com.torvelix.droid.module.detail.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.blankj.utilcode.util.EmptyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.torvelix.droid.api.BaseResponse;
import com.torvelix.droid.api.callback.ApiCallback;
import com.torvelix.droid.api.request.ArticleApi;
import com.torvelix.droid.event.AccountChangeEvent;
import com.torvelix.droid.event.ArticleStateEvent;
import com.torvelix.droid.event.CommentActionEvent;
import com.torvelix.droid.event.CommentPostEvent;
import com.torvelix.droid.event.ReplyClickEvent;
import com.torvelix.droid.event.ShareEvent;
import com.torvelix.droid.base.BaseFragment2;
import com.torvelix.droid.util.LogUtil;
import com.torvelix.droid.util.common.ToastUtils;
import com.torvelix.droid.model.AccountModel;
import com.torvelix.droid.model.entity.CEvent;
import com.torvelix.droid.model.entity.CommentEntity;
import com.torvelix.droid.model.entity.DetailEntity;
import com.torvelix.droid.model.entity.ReplyEntity;
import com.torvelix.droid.model.entity.ReplysEntity;
import com.torvelix.droid.module.UIHelper;
import com.torvelix.droid.module.detail.adapter.CommentAdapter;
import com.mengdie.horoscope.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetailFragment extends BaseFragment2 {
    @BindView(R.id.tv_detail_comment)
    TextView mTvCommentNum;
    @BindView(R.id.rv_comments_list)
    RecyclerView mRvCommentsList;
    @BindView(R.id.wv_detail_content)
    WebView mWvDetailContent;
    @BindView(R.id.iv_articles_like)
    ImageView mIvArticlesLike;
    @BindView(R.id.iv_articles_collect)
    ImageView mIvArticlesColloect;
    @BindView(R.id.tv_detail_edit)
    TextView mTvDetailEdit;
    @BindView(R.id.ll_detail_bottom)
    LinearLayout mLlDetailBottom;
    @BindView(R.id.nsv_detail_all)
    ScrollView mNsvDetailAll;
    @BindView(R.id.tv_articles_reply)
    TextView mTvArticlesReply;
    @BindView(R.id.iv_articles_reply)
    ImageView mIvArticlesReply;

    /**
     * Stays null until the detail request returns; the share button, the browser case and the copy
     * case all read it.
     */
    private DetailEntity detailEntity;
    private CommentAdapter commentAdapter;
    /**
     * Read from the "content" argument and sent as art_id in every request this fragment makes.
     */
    private String articleId;
    private String likeType = "like";
    /**
     * The same list instance is given to the adapter and refilled in showComments, so adapter
     * positions in the click handlers index straight into it.
     */
    private List<ReplyEntity> replyList = new ArrayList<>();
    /**
     * Toggles the reply-bar tap between focusing the bottom bar and scrolling back to the top.
     */
    private boolean replyBoxOpen = false;
    /**
     * Built in showDetail, so it is null until the detail has loaded.
     */
    private ShareAction shareAction;

    /**
     * Stores the id under the "content" key, which onCreate reads back.
     */
    public static DetailFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("content", id);
        DetailFragment fragment = new DetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, articleId stays null and every later request puts null as art_id.
        if (EmptyUtils.isNotEmpty(getArguments()))
            articleId = getArguments().getString("content");
        // Registered here and unregistered at the end of onDestroy, so dialog events reach this
        // fragment for its whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tells other subscribers that the article screen is going away, using state "2".
        EventBus.getDefault().post(new ArticleStateEvent("2"));
        if (mWvDetailContent != null) {
            // Clean up the web view correctly.
            mWvDetailContent.setWebViewClient(null);
            mWvDetailContent.setWebChromeClient(null);
            // Loads an empty page and clears history so the old page is dropped before the view is
            // detached and destroyed; nulling the field makes the null checks in onPageFinished
            // and injectImageScript skip any later callbacks.
            mWvDetailContent.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWvDetailContent.clearHistory();
            ((ViewGroup) mWvDetailContent.getParent()).removeView(mWvDetailContent);
            mWvDetailContent.destroy();
            mWvDetailContent = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Attached to shareAction in showDetail; it shows a toast on success and on error, and does
     * nothing on cancel.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LogUtil.log("分享");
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


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_detail;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // The share button only opens the dialog once a detail is present; the platform the user
        // picks comes back as a ShareEvent.
        initTitle("文章详情", R.color.color_8488f7).setRightImage(R.mipmap.main_share, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (EmptyUtils.isNotEmpty(detailEntity)) {
                    UIHelper.showSharesDialog(getActivity(), "");
                }

            }
        });
        // Starts the load from initView, so the bound views exist before any callback touches
        // them.
        loadDetail();
    }

    private void loadDetail() {
        // The loading view is hidden on a request error, on a null detail, or in onPageFinished
        // once the page is drawn.
        showLoading(true);
        Map<String, String> data = new HashMap<>();
        data.put("art_id", articleId);
        ArticleApi.getArticleDetail(data, new ApiCallback<BaseResponse<DetailEntity>>() {
            @Override
            public void onSuccess(BaseResponse<DetailEntity> result) {
                showDetail(result.data);
            }

            @Override
            public void onError(Response response, Exception e) {
                hideLoading();
            }
        }, this, AccountModel.getInstance().isLogin());
    }

    private void showDetail(DetailEntity result) {
        // Runs before the null check, so the web view is set up even when the response has no
        // detail.
        initWebView();
        detailEntity = result;
        if (detailEntity == null) {
            hideLoading();
            return;
        }
        // Loads the article's page URL, and DetailWebViewClient.onPageFinished follows.
        mWvDetailContent.loadUrl(detailEntity.getUrl());
        if (detailEntity != null) {
            // The share card uses the separate share URL, title and content; the browser and copy
            // cases use getUrl instead.
            shareAction = new ShareAction(getActivity());
            UMWeb web = new UMWeb(detailEntity.getShareUrl());
            web.setTitle(detailEntity.getTitle());
            web.setDescription(detailEntity.getContent());
            shareAction.withMedia(web);
            shareAction.setCallback(shareListener);
        }


        // Only the exact string "1" selects the icon; any other value leaves it unselected.
        if (detailEntity.getIsLike().equals("1")) {
            mIvArticlesLike.setSelected(true);
        } else {
            mIvArticlesLike.setSelected(false);
        }
        if (detailEntity.getIsCollect().equals("1")) {
            mIvArticlesColloect.setSelected(true);
        } else {
            mIvArticlesColloect.setSelected(false);
        }


        // The adapter is built around the shared replyList, which starts empty until loadComments
        // fills it.
        commentAdapter = new CommentAdapter(replyList);
        mRvCommentsList.setFocusable(false);
        mRvCommentsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvCommentsList.setAdapter(commentAdapter);
        mRvCommentsList.setNestedScrollingEnabled(false);
        // Only child-view clicks do anything; plain item clicks fall through to the base listener.
        mRvCommentsList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemClick(adapter, view, position);
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // The entry is taken by adapter position from replyList, the same list the adapter
                // shows.
                final ReplyEntity replyEntity = replyList.get(position);
                switch (view.getId()) {
                    case R.id.tv_reply_like_num://点赞
                        if (AccountModel.getInstance().isLogin()) {
                            // Toggles the like: an entry with isLike 1 sends type "0", anything
                            // else sends "1"; the list is then reloaded from the server.
                            if (replyList.get(position).getIsLike() == 1) {
                                likeReply("0", replyEntity.getId() + "");
                            } else {
                                likeReply("1", replyEntity.getId() + "");
                            }
                        } else {
                            UIHelper.goLoginPage(getActivity());
                        }

                        break;
                    case R.id.tv_reply_num://跳转回复列表

                        // Opens the full reply thread for this comment, passing the article id and
                        // the entry.
                        startFragment(ReplyDetailFragment.newInstance(articleId, replyList.get(position)));

                        break;
                    // Tapping the row and tapping the reply icon do the same thing. Your own
                    // comment opens the delete dialog with a CEvent of type "2" whose two id
                    // fields both hold this comment's id. Anyone else's opens a reply dialog aimed
                    // at this comment and its author.
                    case R.id.ll_reply_all:
                        if (AccountModel.getInstance().isLogin()) {
                            if (replyEntity.getIsMine() == 1) {
                                UIHelper.showCDelDialog(getActivity(), "1", new CEvent("2", articleId, replyEntity.getId() + "", replyEntity.getId() + "", replyEntity.getUid() + "", replyEntity.getName()));
                            } else {
                                UIHelper.showReplyDialog(getActivity(), "1", articleId, replyEntity.getId() + "", replyEntity.getUid() + "", replyEntity.getName());
                            }
                        } else {
                            UIHelper.goLoginPage(getActivity());
                        }

                        break;
                    case R.id.iv_reply:

                        if (AccountModel.getInstance().isLogin()) {
                            if (replyEntity.getIsMine() == 1) {
                                UIHelper.showCDelDialog(getActivity(), "1", new CEvent("2", articleId, replyEntity.getId() + "", replyEntity.getId() + "", replyEntity.getUid() + "", replyEntity.getName()));
                            } else {
                                UIHelper.showReplyDialog(getActivity(), "1", articleId, replyEntity.getId() + "", replyEntity.getUid() + "", replyEntity.getName());
                            }
                        } else {
                            UIHelper.goLoginPage(getActivity());
                        }


                        break;

                }
            }
        });
        // Comments load only after the adapter exists, because showComments calls setNewData on
        // it.
        loadComments();
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        WebSettings webSetting = mWvDetailContent.getSettings();
        // JavaScript must be on for the injected image script and the imageListener bridge to run.
        webSetting.setJavaScriptEnabled(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setLoadsImagesAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWvDetailContent.getSettings().setLoadsImagesAutomatically(true);
        } else {
            mWvDetailContent.getSettings().setLoadsImagesAutomatically(false);
        }
        // Adds a fixed tag to the default user agent so pages loaded here send it with each
        // request.
        webSetting.setUserAgentString(webSetting.getUserAgentString() + "(MDAPP|PAOTUI)");
        mWvDetailContent.setWebViewClient(new DetailWebViewClient());
        // Registered under "imageListener", the name the injected script calls as
        // window.imageListener.
        mWvDetailContent.addJavascriptInterface(new
                ImageJsInterface(), "imageListener");

    }

    private class DetailWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Keeps default URL handling, so links open inside this web view.
            return super.shouldOverrideUrlLoading(view, request);
        }

        @SuppressLint("SetJavaScriptEnabled")
        @Override
        public void onPageFinished(WebView view, String url) {

            // Runs after each finished page load: it hooks the images, hides loading and, if the
            // view was not destroyed, shows the bottom bar.
            injectImageScript();
            hideLoading();
            if (mWvDetailContent != null)
                mLlDetailBottom.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Leaves SSL errors to the default WebViewClient handling.
            super.onReceivedSslError(view, handler, error);
        }
    }

    public class ImageJsInterface {
        @JavascriptInterface
        public void openImage(String imageUrls, String clickedUrl) {
            ArrayList<String> imgList = new ArrayList<>();
            for (String url : imageUrls.split(",")) {
                imgList.add(url);
            }
            int position = 0;
            for (int i = 0; i < imgList.size(); i++) {
                if (clickedUrl.equals(imgList.get(i))) {
                    position = i;
                }
            }
            LogUtil.log("图片连接：" + imgList.toString() + "   第几个：" + position);
            // The pager starts at the clicked image, shows a page counter and hides the download
            // option.
            PictureConfig imageViewerConfig = new PictureConfig.Builder()
                    .setListData(imgList)
                    .setPosition(position)
                    .setShowNumber(true)
                    .setNeedDownload(false)
                    .build();

            ImagePagerActivity.startActivity(getActivity(), imageViewerConfig);

        }

    }

    /**
     * The script walks every img element and skips any whose src contains an entry from the filter
     * list. Only images wider than 80 pixels are added to imgUrl and given an onclick. Every
     * handler reads the same imgUrl variable, so by the time of a click it holds all collected
     * URLs. With three qualifying images, clicking the second passes "u1,u2,u3," and u2.
     */
    private void injectImageScript() {
        if (mWvDetailContent != null)
            mWvDetailContent.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName(\"img\"); " +
                    "var imgUrl = \"\";" +
                    "var filter = [\"img//EventHead.png\",\"img//kong.png\",\"hdtz//button.png\"];" +
                    "var isShow = true;" +
                    "for(var i=0;i<objs.length;i++){" +
                    "isShow = true;" +
                    "for(var j=0;j<filter.length;j++){" +
                    "if(objs[i].src.indexOf(filter[j])>=0) " +
                    "{isShow = false; break;}" +
                    "}" +
                    "if(isShow && objs[i].width>80){" +
                    "imgUrl += objs[i].src + ',';" +
                    "isShow = true;" +
                    "    objs[i].onclick=function() " +
                    "     { " +
                    "         window.imageListener.openImage(imgUrl,this.src);  " +
                    "  }" +
                    "" +
                    "}" +
                    "}" +
                    "})()");


    }


    /**
     * One handler serves the collect, like, reply-bar and write-comment views; collect, like and
     * write all send a logged-out user to the login page.
     */
    @OnClick({R.id.iv_articles_collect, R.id.iv_articles_like, R.id.rl_articles_reply, R.id.tv_detail_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_articles_collect:
                if (AccountModel.getInstance().isLogin()) {
                    // The selected state of the icon decides the request: selected sends "0" to
                    // remove the collect, otherwise "1".
                    if (mIvArticlesColloect.isSelected()) {
                        collectArticle("0");
                    } else {
                        collectArticle("1");

                    }
                } else {
                    UIHelper.goLoginPage(getActivity());
                }

                break;
            case R.id.iv_articles_like:
                if (AccountModel.getInstance().isLogin()) {
                    // An article like is undone with "-1", while comment likes use "0".
                    if (mIvArticlesLike.isSelected()) {
                        likeArticle("-1");
                    } else {
                        likeArticle("1");
                    }
                } else {
                    UIHelper.goLoginPage(getActivity());
                }

                break;
            case R.id.rl_articles_reply:
                // The first tap gives focus to the bottom bar; the next tap scrolls the page back
                // to the top, and later taps alternate between the two.
                if (!replyBoxOpen) {
                    replyBoxOpen = true;
                    //显示评论列表
                    mLlDetailBottom.setFocusable(true);
                    mLlDetailBottom.setFocusableInTouchMode(true);
                    mLlDetailBottom.requestFocus();
                } else {
                    replyBoxOpen = false;
                    //隐藏评论列表
                    mNsvDetailAll.fullScroll(ScrollView.FOCUS_UP);
                }
                break;

            case R.id.tv_detail_edit:
                if (AccountModel.getInstance().isLogin()) {
                    // A top-level comment: the parent comment id is "0" and the user and name are
                    // empty.
                    UIHelper.showReplyDialog(getActivity(), "1", articleId, "0", "", "");
                } else {
                    UIHelper.goLoginPage(getActivity());
                }

                break;


        }
    }

    /**
     * Failures are not handled here, so the list just keeps its previous contents.
     */
    private void loadComments() {
        Map<String, String> data = new HashMap<>();
        data.put("art_id", articleId);
        ArticleApi.getCommentList(data, new ApiCallback<BaseResponse<CommentEntity>>() {
            @Override
            public void onSuccess(BaseResponse<CommentEntity> result) {
                showComments(result.data);
            }
        }, this, AccountModel.getInstance().isLogin());
    }

    private void showComments(CommentEntity result) {

        // A count of 0 hides the badge. Otherwise the header and badge show the size of the
        // returned list, for example a list of 3 gives a header ending in "(3)" and a badge of
        // "3".
        if (result.getCount() == 0) {
            mTvCommentNum.setText("全部评论");
            mTvArticlesReply.setVisibility(View.GONE);
        } else {
            mTvCommentNum.setText("全部评论" + "(" + result.getList().size() + ")");
            mTvArticlesReply.setText(result.getList().size() + "");
            mTvArticlesReply.setVisibility(View.VISIBLE);
        }

        // Each old entry's nested reply list is emptied before the outer list is replaced with the
        // fresh results.
        for (int i = 0; i < replyList.size(); i++) {
            replyList.get(i).getReplyList().clear();
        }

        replyList.clear();
        replyList.addAll(result.getList());
        // The adapter is handed the same list instance it already holds, then told to redraw.
        commentAdapter.setNewData(replyList);
        commentAdapter.notifyDataSetChanged();

    }

    /**
     * Sends the comment id and like type, then reloads the whole comment list on success so the
     * counts come from the server.
     */
    private void likeReply(String type, String commentId) {//comment_id
        Map<String, String> data = new HashMap<>();
        data.put("art_id", articleId);
        data.put("type", type);
        data.put("comment_id", commentId);
        ArticleApi.likeComment(data, new ApiCallback<BaseResponse<Void>>() {
            @Override
            public void onSuccess(BaseResponse<Void> result) {
                loadComments();
            }
        }, this, AccountModel.getInstance().isLogin());
    }

    /**
     * The icon changes only after the server accepts the request; errors are ignored, so the icon
     * keeps its old state.
     */
    private void likeArticle(String like) {

        Map<String, String> data = new HashMap<>();
        data.put("art_id", articleId);
        data.put("type", like);
        ArticleApi.likeArticle(data, new ApiCallback<BaseResponse<Void>>() {
            @Override
            public void onSuccess(BaseResponse<Void> result) {
                if (like.equals("1"))
                    mIvArticlesLike.setSelected(true);
                else
                    mIvArticlesLike.setSelected(false);
            }

            @Override
            public void onError(Response response, Exception e) {

            }
        }, this, AccountModel.getInstance().isLogin());
    }

    private void collectArticle(String collect) {
        Map<String, String> data = new HashMap<>();
        data.put("art_id", articleId);
        data.put("type", collect);
        ArticleApi.collectArticle(data, new ApiCallback<BaseResponse<Void>>() {
            @Override
            public void onSuccess(BaseResponse<Void> result) {
                // After success, other subscribers get AccountChangeEvent "2" when the article is
                // collected and "1" when it is removed.
                if (collect.equals("1")) {
                    mIvArticlesColloect.setSelected(true);
                    EventBus.getDefault().post(new AccountChangeEvent("2"));
                } else {
                    mIvArticlesColloect.setSelected(false);
                    EventBus.getDefault().post(new AccountChangeEvent("1"));
                }


            }

            @Override
            public void onError(Response response, Exception e) {

            }
        }, this, AccountModel.getInstance().isLogin());
    }

    /**
     * Action "1" deletes and action "2" opens a reply dialog. For deletion, events of type "1",
     * which the ReplyClickEvent handler builds for nested replies, take the id from getcIds; all
     * other types take it from getcId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommentActionEvent commentActionEvent) {
        if (commentActionEvent.getAction().equals("1")) {

            Map<String, String> data = new HashMap<>();
            if (commentActionEvent.getEvent().getType().equals("1")) {
                data.put("comment_id", commentActionEvent.getEvent().getcIds());
            } else {
                data.put("comment_id", commentActionEvent.getEvent().getcId());
            }
            deleteComment(data);

        } else if (commentActionEvent.getAction().equals("2")) {
            UIHelper.showReplyDialog(getActivity(), "1", articleId, commentActionEvent.getEvent().getcId(), commentActionEvent.getEvent().getuId(), commentActionEvent.getEvent().getContent());
        }

    }

    /**
     * comment_id and reply_user are added only when the event has a non-empty comment id. Only
     * type "1" is posted, and other types are dropped after the map is built.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommentPostEvent commentActionEvent) {
        CEvent cEvent = commentActionEvent.getEvent();
        Map<String, String> data = new HashMap<>();
        data.put("art_id", articleId);
        data.put("comment", cEvent.getContent());
        if (EmptyUtils.isNotEmpty(cEvent.getcId())) {
            data.put("comment_id", cEvent.getcId());
            data.put("reply_user", cEvent.getuId());
        }
        if (commentActionEvent.getType().equals("1")) {
            postComment(data);
        }

    }

    /**
     * Finds the nested reply by its comment position and reply position in replyList and resets
     * the adapter's clickState to 0. Your own reply opens the delete dialog with a type "1" CEvent
     * carrying the parent comment id and the reply id. Anyone else's opens a reply dialog aimed at
     * the parent comment and the reply's author.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReplyClickEvent commentActionEvent) {//评论列表中二级评论点击

        if (AccountModel.getInstance().isLogin()) {
            commentAdapter.clickState = 0;
            ReplysEntity replyEntity = replyList.get(commentActionEvent.getCommentPosition()).getReplyList().get(commentActionEvent.getReplyPosition());
            if (replyEntity.getIsMine() == 1) {

                UIHelper.showCDelDialog(getActivity(), "1", new CEvent("1", articleId, replyList.get(commentActionEvent.getCommentPosition()).getId() + "", replyEntity.getId() + "", replyEntity.getUid() + "", replyEntity.getName()));

            } else {
                UIHelper.showReplyDialog(getActivity(), "1", articleId, replyList.get(commentActionEvent.getCommentPosition()).getId() + "", replyEntity.getUid() + "", replyEntity.getName() + "");

            }
        } else {
            UIHelper.goLoginPage(getActivity());
        }

    }

    /**
     * Refreshes the list on success so the new comment appears.
     */
    private void postComment(Map<String, String> data) {
        ArticleApi.postComment(data, new ApiCallback<BaseResponse<Void>>() {
            @Override
            public void onSuccess(BaseResponse<Void> result) {
                loadComments();
            }
        }, this, AccountModel.getInstance().isLogin());
    }

    /**
     * Refreshes the list on success so the removed comment disappears.
     */
    private void deleteComment(Map<String, String> data) {
        ArticleApi.deleteComment(data, new ApiCallback<BaseResponse<Void>>() {
            @Override
            public void onSuccess(BaseResponse<Void> result) {
                loadComments();
            }
        }, this, AccountModel.getInstance().isLogin());
    }

    /**
     * Types "5" to "8" pick a share platform on shareAction and share. "9" opens the page URL in
     * an outside app through ACTION_VIEW, and "10" copies it to the clipboard. These cases rely on
     * showDetail having set shareAction and detailEntity, and any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShareEvent shareEvent) {
        switch (shareEvent.getType()) {
            case "5": //微信
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                shareAction.share();
                break;
            case "6": //朋友圈
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                shareAction.share();
                break;
            case "7": //QQ
                shareAction.setPlatform(SHARE_MEDIA.QQ);
                shareAction.share();
                break;
            case "8": //空间
                shareAction.setPlatform(SHARE_MEDIA.QZONE);
                shareAction.share();
                break;
            case "9": //浏览器
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(detailEntity.getUrl());
                intent.setData(content_url);
                startActivity(intent);
                break;
            case "10": //复制
                // Uses the older android.text.ClipboardManager, whose setText stores plain text.
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(detailEntity.getUrl());
                ToastUtils.show("链接复制成功");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded to UMShareAPI so it can handle results from the share screens it opened and
        // report them to shareListener.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

}
