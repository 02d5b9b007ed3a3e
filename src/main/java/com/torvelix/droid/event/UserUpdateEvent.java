/*
 * Holds one string type, fixed at construction and returned by getType.
 */
package com.torvelix.droid.event;

public class UserUpdateEvent {
    private String type;

    public UserUpdateEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
