/*
 * Holds two strings set by the constructor; because both are plain strings, swapping the arguments
 * goes unnoticed.
 */
package com.torvelix.droid.event;

/**
 * A share action chosen in a share dialog: its type, and the dialog's own type.
 */
public class ShareEvent {
    private String type;
    private String content;

    public ShareEvent(String type, String content) {
        this.type = type;
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
