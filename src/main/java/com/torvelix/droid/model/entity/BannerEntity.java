package com.torvelix.droid.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A banner picture and the article it opens.
 */
public class BannerEntity implements Serializable {

    private int id;
    private String title;
    private String img;
    @SerializedName("art_id")
    private int artId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getArtId() {
        return artId;
    }
}
