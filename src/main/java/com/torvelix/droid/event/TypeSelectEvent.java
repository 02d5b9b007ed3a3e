/*
 * Carries one string, the fortune type, set once by the constructor.
 */
package com.torvelix.droid.event;

/**
 * The fortune type of the tab shown when the profile icon was tapped.
 */
public class TypeSelectEvent {
    private String type;

    public TypeSelectEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
