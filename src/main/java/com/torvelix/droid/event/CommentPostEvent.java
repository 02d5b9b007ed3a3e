/*
 * Bundles the dialog type with the CEvent holding the target and the text. The constructor sets
 * both, and only getters follow.
 */
package com.torvelix.droid.event;

import com.torvelix.droid.model.entity.CEvent;

/**
 * A comment or reply written in the reply dialog of the given type.
 */
public class CommentPostEvent {
    private String type;
    private CEvent event;

    public CommentPostEvent(String type, CEvent event) {
        this.type = type;
        this.event = event;
    }

    public String getType() {
        return type;
    }

    public CEvent getEvent() {
        return event;
    }
}
