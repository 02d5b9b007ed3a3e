/*
 * Shows one comment and all its replies as a read-only page. newInstance puts the ReplyEntity into
 * the arguments, and initView reads it back, writes the comment as "name：content" and adds one
 * line per reply. The reply lines come from CommentAdapter.replyView, so they look the same as in
 * the comment list.
 */
package com.torvelix.droid.module.detail.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvelix.droid.base.BaseFragment2;
import com.torvelix.droid.model.entity.ReplyEntity;
import com.torvelix.droid.model.entity.ReplysEntity;
import com.torvelix.droid.module.detail.adapter.CommentAdapter;
import com.mengdie.horoscope.R;

/**
 * A comment and all its replies.
 */
public class ReplyDetailFragment extends BaseFragment2 {

    public static ReplyDetailFragment newInstance(String artId, ReplyEntity reply) {
        Bundle args = new Bundle();
        args.putSerializable("reply", reply);
        ReplyDetailFragment fragment = new ReplyDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reply_detail;
    }

    @Override
    protected void initView(View root) {
        super.initView(root);
        initTitle("评论详情");
        ReplyEntity reply = (ReplyEntity) getArguments().getSerializable("reply");
        ((TextView) root.findViewById(R.id.tv_reply_detail)).setText(reply.getName() + "：" + reply.getContent());
        LinearLayout list = root.findViewById(R.id.ll_reply_detail_list);
        // Lines are added in list order and get no click handlers, so here a reply can only be
        // read.
        for (ReplysEntity r : reply.getReplyList()) {
            list.addView(CommentAdapter.replyView(getActivity(), r));
        }
    }
}
