/*
 * Carries one string type, fixed at construction because there is no setter.
 */
package com.torvelix.droid.event;

public class AccountChangeEvent {
    private String type;

    public AccountChangeEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
