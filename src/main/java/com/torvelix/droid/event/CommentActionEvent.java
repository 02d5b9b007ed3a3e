/*
 * Pairs an action code with the CEvent for the comment, so a listener gets both in one object.
 * Neither is replaced after construction.
 */
package com.torvelix.droid.event;

import com.torvelix.droid.model.entity.CEvent;

/**
 * An own comment's action: "1" delete, "2" reply.
 */
public class CommentActionEvent {
    private String action;
    private CEvent event;

    public CommentActionEvent(String action, CEvent event) {
        this.action = action;
        this.event = event;
    }

    public String getAction() {
        return action;
    }

    public CEvent getEvent() {
        return event;
    }
}
