/*
 * Both values are positions: commentPosition in the top-level list, replyPosition among that
 * comment's replies. Both are ints, so the argument order matters.
 */
package com.torvelix.droid.event;

/**
 * A tap on a reply in the comment list: the comment's position and the reply's.
 */
public class ReplyClickEvent {
    private int commentPosition;
    private int replyPosition;

    public ReplyClickEvent(int commentPosition, int replyPosition) {
        this.commentPosition = commentPosition;
        this.replyPosition = replyPosition;
    }

    public int getCommentPosition() {
        return commentPosition;
    }

    public int getReplyPosition() {
        return replyPosition;
    }
}
