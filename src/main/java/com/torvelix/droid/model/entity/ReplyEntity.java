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
    @SerializedName("reply_list")
    private List<ReplysEntity> replyList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getIsMine() {
        return isMine;
    }

    public void setIsMine(int isMine) {
        this.isMine = isMine;
    }

    public List<ReplysEntity> getReplyList() {
        return replyList;
    }
}
