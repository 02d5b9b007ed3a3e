/*
 * Gson target for an uploaded picture; PicAdapter loads img into each row, and only getters exist.
 */
package com.torvelix.droid.model.entity;

import java.io.Serializable;

/**
 * An uploaded picture: its id (sent with the feedback) and its URL.
 */
public class PicEntity implements Serializable {

    private int id;
    private String img;

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }
}
