/*
 * Binds comment rows through BaseQuickAdapter. convert fills each row's texts and avatar,
 * registers the child clicks the adapter's owner handles, and rebuilds the row's reply lines on
 * every bind. A tap on a reply line goes out on the EventBus with the row and reply positions.
 * replyView is static so that ReplyDetailFragment can draw identical reply lines.
 */
package com.torvelix.droid.module.detail.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvelix.droid.event.ReplyClickEvent;
import com.torvelix.droid.model.entity.ReplyEntity;
import com.torvelix.droid.model.entity.ReplysEntity;
import com.torvelix.droid.util.common.ImageLoader;
import com.mengdie.horoscope.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Comments with their replies; a tap on a reply posts ReplyClickEvent and sets clickState to 1.
 */
public class CommentAdapter extends BaseQuickAdapter<ReplyEntity, BaseViewHolder> {
    /**
     * Public, and never reset in this class, so it stays 1 after the first reply tap.
     */
    public int clickState;

    public CommentAdapter(List<ReplyEntity> data) {
        super(R.layout.item_comment, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ReplyEntity item) {
        // The like label is a prefix plus the count: isLike 1 with 12 likes gives "已赞 12",
        // otherwise "赞 12". Three replies show as "3回复".
        helper.setText(R.id.tv_reply_name, item.getName())
                .setText(R.id.tv_reply_content, item.getContent())
                .setText(R.id.tv_reply_time, item.getTime())
                .setText(R.id.tv_reply_like_num, (item.getIsLike() == 1 ? "已赞 " : "赞 ") + item.getLikeNum())
                .setText(R.id.tv_reply_num, item.getReplyList().size() + "回复")
                .addOnClickListener(R.id.tv_reply_like_num)
                .addOnClickListener(R.id.tv_reply_num)
                .addOnClickListener(R.id.iv_reply)
                .addOnClickListener(R.id.ll_reply_all);
        ImageLoader.loadImage(mContext, item.getAvatar(), helper.getView(R.id.iv_reply_avatar));
        LinearLayout replies = helper.getView(R.id.ll_reply_list);
        // Rows are recycled, so the old reply views must be removed first; otherwise a reused row
        // would also show the previous comment's replies.
        replies.removeAllViews();
        for (int i = 0; i < item.getReplyList().size(); i++) {
            final int replyPosition = i;
            TextView view = replyView(mContext, item.getReplyList().get(i));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickState = 1;
                    // getLayoutPosition is read at tap time, not at bind time, so the event names
                    // the row's current position even if items moved after binding.
                    EventBus.getDefault().post(new ReplyClickEvent(helper.getLayoutPosition(), replyPosition));
                }
            });
            replies.addView(view);
        }
    }

    public static TextView replyView(Context context, ReplysEntity reply) {
        TextView view = new TextView(context);
        view.setPadding(0, 8, 0, 8);
        view.setText(reply.getName() + " 回复 " + reply.getReplyName() + "：" + reply.getContent());
        return view;
    }
}
