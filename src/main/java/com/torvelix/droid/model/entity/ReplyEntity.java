/*
 * Gson target for one comment with its nested replies, read by CommentAdapter and
 * ReplyDetailFragment. ReplyDetailFragment receives it in serialized form through fragment
 * arguments, so the nested ReplysEntity type has to stay Serializable as well.
 */
package com.torvelix.droid.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A top-level comment. isLike and isMine are 1 for the current user's like and own comment.
 */
public class ReplyEntity implements Serializable {

    private int id;
    private int uid;
    private String name;
    private String avatar;
    private String content;
    private String time;
    @SerializedName("like_num")
    private int likeNum;
    @SerializedName("is_like")
    private int isLike;
    @SerializedName("is_mine")
    private int isMine;
    /**
     * CommentAdapter calls size() on this list without a null check, so the JSON needs reply_list
     * present, as an empty array when there are no replies.
     */
    @SerializedName("reply_list")
    private List<ReplysEntity> replyList;

    public int getId() {
        return id;
    }

    public int getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public int getIsLike() {
        return isLike;
    }

    public int getIsMine() {
        return isMine;
    }

    public List<ReplysEntity> getReplyList() {
        return replyList;
    }
}
