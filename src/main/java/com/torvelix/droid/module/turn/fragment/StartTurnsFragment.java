/*
 * Shows a pull-to-refresh list of articles for the name given to newInstance, loaded page by page,
 * and opens an article when its row is tapped. initView sets up the list and the spring view and
 * makes the first request. loadArticles asks for the current page; on success it advances page and
 * hands the data to addArticles. Refresh clears the list and starts again at page 1, and load-more
 * asks for the next page. When a request fails after the first page has loaded, a footer view
 * appears, and the next success removes it.
 */
package com.torvelix.droid.module.turn.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.torvelix.droid.api.BaseResponse;
import com.torvelix.droid.api.callback.ApiCallback;
import com.torvelix.droid.api.request.ArticleApi;
import com.torvelix.droid.base.BaseFragment;
import com.torvelix.droid.model.entity.ArticlesEntity;
import com.torvelix.droid.module.UIHelper;
import com.torvelix.droid.module.turn.adapter.ArticleAdapter;
import com.mengdie.horoscope.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

public class StartTurnsFragment extends BaseFragment {

    @BindView(R.id.rv_turns_list)
    RecyclerView mRvTurnsList;
    @BindView(R.id.sv_turns_list)
    SpringView mSvTurnsList;

    private String horoscope;

    private List<ArticlesEntity> articles = new ArrayList<>();
    private int page = 1;
    private ArticleAdapter adapter;
    private View footerView;

    public static StartTurnsFragment newInstance(String content){
        Bundle bundle = new Bundle();
        // The name travels in the arguments under "content", and onCreate reads it back from
        // there; arguments outlive the fragment's own fields when the system recreates it.
        bundle.putString("content", content);
        StartTurnsFragment fragment = new StartTurnsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If this check fails, horoscope keeps its default null and is still sent with each
        // request.
        if (EmptyUtils.isNotEmpty(getArguments())) {
            horoscope = getArguments().getString("content");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_start_turns;
    }

    @Override
    protected void initView(View root) {
        super.initView(root);

        // articles is handed to the adapter and is also indexed by the click handler, so rows and
        // positions refer to the same list.
        adapter = new ArticleAdapter(articles);
        mRvTurnsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvTurnsList.setAdapter(adapter);

        mRvTurnsList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemClick(adapter, view, position);
                // position comes from the adapter and is used directly as an index into articles.
                UIHelper.goHomePage(getActivity(), "" + articles.get(position).getId());
            }
        });

        mSvTurnsList.setType(SpringView.Type.FOLLOW);
        mSvTurnsList.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Clearing and notifying before the request empties the list at once, and page
                // goes back to 1 so the next success starts from the first page.
                articles.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                loadArticles();
            }

            @Override
            public void onLoadmore() {
                loadArticles();
            }
        });
        mSvTurnsList.setHeader(new DefaultHeader(getActivity()));
        mSvTurnsList.setFooter(new DefaultFooter(getActivity()));

        // Inflating with no parent drops the root's layout params, so full width and wrapped
        // height are set by hand before the view is used as a footer.
        footerView = getActivity().getLayoutInflater().inflate(R.layout.layout_footer_view, null);
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        loadArticles();
    }

    private void loadArticles() {
        ArticleApi.getArticles("" + page, horoscope, new ApiCallback<BaseResponse<List<ArticlesEntity>>>() {
            @Override
            public void onSuccess(BaseResponse<List<ArticlesEntity>> result) {
                // Ends the spring view's refresh or load animation; the error path does the same,
                // so the animation ends whichever way the request goes.
                mSvTurnsList.onFinishFreshAndLoad();
                LogUtils.e("是否有底部：" + adapter.hasFooter());
                // hasFooter is the adapter's own flag, set and cleared beside each add and remove,
                // so the footer view is added at most once and removed only when it is present.
                if (adapter.hasFooter()) {
                    adapter.removeFooterView(footerView);
                    adapter.setHasFooter(false);
                }
                // Example: the first load asks for "1" and success moves page to 2, so the next
                // load-more asks for "2" unless addArticles steps page back.
                page++;
                addArticles(result.data);
            }

            @Override
            public void onError(Response response, Exception e) {
                mSvTurnsList.onFinishFreshAndLoad();
                // page > 1 means an earlier page has loaded, so the footer appears when a
                // load-more fails but not when the very first request fails.
                if (page > 1 && !adapter.hasFooter()) {
                    adapter.setHasFooter(true);
                    adapter.addFooterView(footerView);
                }
            }
        }, this);
    }

    private void addArticles(List<ArticlesEntity> result) {
        // nothing new was loaded: step the page counter back
        if (page < 2 || result.size() <= 0) {
            page--;
        } else {
            for (ArticlesEntity art : result) {
                articles.add(art);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
