/*
 * Lists the user's collected articles and opens an article when it is tapped. A long press
 * followed by a confirming event removes that article on the server and then from the list. The
 * position field holds the long-pressed index between the long press, which opens the delete
 * dialog, and a CollectChangeEvent of type 1. That event's handler sends the delete request and
 * removes the index once it succeeds. The fragment is registered on EventBus from onCreate to
 * onDestroy.
 */
package com.torvelix.droid.module.user.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.torvelix.droid.api.BaseResponse;
import com.torvelix.droid.api.callback.ApiCallback;
import com.torvelix.droid.api.request.ArticleApi;
import com.torvelix.droid.event.AccountChangeEvent;
import com.torvelix.droid.event.CollectChangeEvent;
import com.torvelix.droid.event.CloseEvent;
import com.torvelix.droid.base.BaseFragment2;
import com.torvelix.droid.model.AccountModel;
import com.torvelix.droid.model.entity.ArticlesEntity;
import com.torvelix.droid.module.UIHelper;
import com.torvelix.droid.module.turn.adapter.ArticleAdapter;
import com.mengdie.horoscope.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ColloectFragment extends BaseFragment2 {
    @BindView(R.id.rv_colloect_list)
    RecyclerView mRvColloectList;
    @BindView(R.id.tv_colloect_text)
    TextView mTvColloectText;
    @BindView(R.id.tv_colloect_bottom)
    TextView mTvColloectBottom;
    @BindView(R.id.tv_horoscope_colloect)
    TextView mTvHoroscopeColloect;
    @BindView(R.id.ll_collect_null)
    LinearLayout mLlCollectNull;
    /**
     * Starts empty so the adapter has a list before the first load; loadCollects replaces this
     * reference with the server's list.
     */
    private ArticleAdapter adapter;
    private List<ArticlesEntity> articles = new ArrayList<>();
    /**
     * Index of the last long-pressed row, read later by the delete path. It stays 0 until a long
     * press happens.
     */
    private int position;

    public static ColloectFragment newInstance() {
        Bundle args = new Bundle();
        ColloectFragment fragment = new ColloectFragment();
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
        return R.layout.fragment_colloect;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        initTitle("", R.color.color_8488f7);
        adapter = new ArticleAdapter(articles);
        mRvColloectList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvColloectList.setAdapter(adapter);
        // Taps and long presses on rows arrive through this listener. The simple-click hook is
        // empty; the work happens in onItemClick and onItemLongClick.
        mRvColloectList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemClick(adapter, view, position);
                // Opens the page for the tapped article's id, turned into a string by
                // concatenation.
                UIHelper.goHomePage(getActivity(), "" + articles.get(position).getId());
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemLongClick(adapter, view, position);
                // remember the item so the confirmed delete can find it
                ColloectFragment.this.position = position;
                // The 1 passed here is the same value the CollectChangeEvent handler checks before
                // deleting.
                UIHelper.showDeleteDialog(getActivity(), 1);
            }
        });
        loadCollects();
    }

    private void loadCollects() {
        ArticleApi.getCollects(new ApiCallback<BaseResponse<List<ArticlesEntity>>>() {

            @Override
            public void onSuccess(BaseResponse<List<ArticlesEntity>> result) {
                // The response list replaces articles and is handed to the adapter. An empty list
                // shows the empty-state layout; a non-empty one hides it.
                articles = result.data;
                adapter.setNewData(articles);
                mLlCollectNull.setVisibility(articles.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Response response, Exception e) {
                // On any error the empty-state layout is shown, and rows that were already loaded
                // stay in place.
                mLlCollectNull.setVisibility(View.VISIBLE);
            }
        }, this);
    }

    @OnClick(R.id.tv_horoscope_colloect)
    public void onViewClicked() {
        // Posts CloseEvent(1) for other subscribers, then finishes the host activity.
        EventBus.getDefault().post(new CloseEvent(1));
        getActivity().finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AccountChangeEvent event) {
        // Any AccountChangeEvent reloads the list from the server.
        loadCollects();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CollectChangeEvent event) {
        if (event.getType() == 1) {
            // Other event types are ignored. The index comes from the last long press, not from
            // the event.
            deleteArticle(position);
        }
    }

    private void deleteArticle(int position) {
        Map<String, String> params = new HashMap<>();
        // The request names the article by id and sends type "0". The last argument passes the
        // current login state to the request.
        params.put("art_id", "" + articles.get(position).getId());
        params.put("type", "0");
        ArticleApi.deleteCollect(params, new ApiCallback<BaseResponse<Void>>() {

            @Override
            public void onSuccess(BaseResponse<Void> result) {
                articles.remove(ColloectFragment.this.position);
                adapter.notifyDataSetChanged();
                // Once the last row is removed, the empty-state layout is shown. Nothing hides it
                // here, because this path only shrinks the list.
                if (articles.size() == 0) {
                    mLlCollectNull.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response response, Exception e) {
                super.onError(response, e);
            }
        }, this, AccountModel.getInstance().isLogin());
    }
}
