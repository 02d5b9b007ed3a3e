/*
 * Carries one string type, set by the constructor and returned by getType.
 */
package com.torvelix.droid.event;

public class LoginEvent {
    private String type;

    public LoginEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
