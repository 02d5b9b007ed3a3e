/*
 * One nested reply, parsed by Gson from a comment's reply_list array. CommentAdapter.replyView
 * joins name, replyName and content into a single line of the form "A 回复 B：text".
 */
package com.torvelix.droid.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A reply under a comment; replyName is the user it answers.
 */
public class ReplysEntity implements Serializable {

    private int id;
    private int uid;
    private String name;
    @SerializedName("reply_name")
    private String replyName;
    private String content;
    private String time;
    /**
     * An int flag, matching ReplyEntity.isMine rather than the String flags used in DetailEntity.
     */
    @SerializedName("is_mine")
    private int isMine;

    public int getId() {
        return id;
    }

    public int getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getReplyName() {
        return replyName;
    }

    public String getContent() {
        return content;
    }

    public int getIsMine() {
        return isMine;
    }
}
