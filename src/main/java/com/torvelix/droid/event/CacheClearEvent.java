/*
 * Wraps a string type that is assigned once in the constructor and read by getType.
 */
package com.torvelix.droid.event;

public class CacheClearEvent {
    private String type;

    public CacheClearEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
