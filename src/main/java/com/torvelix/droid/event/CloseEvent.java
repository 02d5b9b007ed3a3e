/*
 * Wraps an int type for listeners; the constructor sets it and nothing changes it afterwards.
 */
package com.torvelix.droid.event;

/**
 * Posted when a page closes to send the user back to the articles.
 */
public class CloseEvent {
    private int type;

    public CloseEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
