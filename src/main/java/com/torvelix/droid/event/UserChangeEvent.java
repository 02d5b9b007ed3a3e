/*
 * Carries a single string type set by the constructor; getType returns it.
 */
package com.torvelix.droid.event;

public class UserChangeEvent {
    private String type;

    public UserChangeEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
