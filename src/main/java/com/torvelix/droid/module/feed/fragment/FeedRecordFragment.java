/*
 * Lists the user's earlier feedback. initView sets up a RecyclerView with an inline adapter that
 * binds type, time and content per row, shows the loading state, and requests the list through
 * ApiClient.getFeedbacks. On success the adapter receives the new data and the empty label is
 * toggled. onAfter, which receives both the response and any exception, hides the loading state.
 */
package com.torvelix.droid.module.feed.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvelix.droid.api.BaseResponse;
import com.torvelix.droid.api.callback.ApiCallback;
import com.torvelix.droid.api.request.ApiClient;
import com.torvelix.droid.base.BaseFragment2;
import com.torvelix.droid.model.entity.FeedbackEntity;
import com.mengdie.horoscope.R;

import java.util.List;

/**
 * The feedback the user sent before, newest first, from the server.
 */
public class FeedRecordFragment extends BaseFragment2 {
    private View emptyView;
    private BaseQuickAdapter<FeedbackEntity, BaseViewHolder> adapter;

    public static FeedRecordFragment newInstance() {
        return new FeedRecordFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feed_record;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        initTitle("历史反馈");
        emptyView = view.findViewById(R.id.tv_record_empty);
        // Created with null data, so the list stays empty until setNewData fills it.
        adapter = new BaseQuickAdapter<FeedbackEntity, BaseViewHolder>(R.layout.item_feedback, null) {
            @Override
            protected void convert(BaseViewHolder helper, FeedbackEntity item) {
                helper.setText(R.id.tv_feedback_type, item.getType())
                        .setText(R.id.tv_feedback_time, item.getTime())
                        .setText(R.id.tv_feedback_content, item.getContent());
            }
        };
        RecyclerView list = view.findViewById(R.id.rv_record_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        // Loading is shown before the request starts, so that the hideLoading call in onAfter has
        // something to close.
        showLoading(true);
        ApiClient.getFeedbacks(new ApiCallback<BaseResponse<List<FeedbackEntity>>>() {
            @Override
            public void onSuccess(BaseResponse<List<FeedbackEntity>> response) {
                adapter.setNewData(response.data);
                // Visibility follows the list just received: an empty list shows the label, and
                // any item hides it.
                emptyView.setVisibility(response.data.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onAfter(BaseResponse<List<FeedbackEntity>> data, Exception e) {
                super.onAfter(data, e);
                hideLoading();
            }
        }, this);
    }
}
