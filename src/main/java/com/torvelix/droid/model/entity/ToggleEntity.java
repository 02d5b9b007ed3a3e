/*
 * Plain mutable holder filled through setters rather than by Gson. It does not implement
 * Serializable, so it cannot be put into a Bundle as it is.
 */
package com.torvelix.droid.model.entity;

/**
 * One sign in the sign chooser.
 */
public class ToggleEntity {
    /**
     * Written through setId, but this class has no getter for it.
     */
    private int id;
    private String name;
    private String eName;
    private String time;
    /**
     * An Android resource id, held as an int like any R constant.
     */
    private int resId;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String geteName() {
        return eName;
    }

    public void seteName(String eName) {
        this.eName = eName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
