/*
 * Gson fills these private fields by name from the article list answer. Only getters exist, so
 * values stay as parsed. id and views are 0 when the JSON lacks them.
 */
package com.torvelix.droid.model.entity;

import java.io.Serializable;

/**
 * An article in a list.
 */
public class ArticlesEntity implements Serializable {

    private int id;
    private String title;
    private String img;
    private String description;
    private String horoscope;
    private int views;
    private String time;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getDescription() {
        return description;
    }

    public int getViews() {
        return views;
    }

    public String getTime() {
        return time;
    }
}
