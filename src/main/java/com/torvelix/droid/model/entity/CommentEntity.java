/*
 * Gson fills count and list from the comment-list answer. list stays null when the JSON has none,
 * and count is whatever the server sent, not list.size().
 */
package com.torvelix.droid.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The comments of an article: count and the top-level comments with their replies.
 */
public class CommentEntity implements Serializable {

    private int count;
    private List<ReplyEntity> list;

    public int getCount() {
        return count;
    }

    public List<ReplyEntity> getList() {
        return list;
    }
}
