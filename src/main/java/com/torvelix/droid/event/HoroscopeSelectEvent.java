/*
 * Carries two strings, the page type first and the sign name second. Callers must keep that order,
 * since the compiler cannot tell the two apart.
 */
package com.torvelix.droid.event;

/**
 * The sign chosen in ToggleActivity for the page of the given type.
 */
public class HoroscopeSelectEvent {
    private String type;
    private String name;

    public HoroscopeSelectEvent(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
