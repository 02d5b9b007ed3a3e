/*
 * Gson fills img and artId, with the annotation mapping the JSON key art_id onto artId. artId
 * stays 0 when the key is absent.
 */
package com.torvelix.droid.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A banner picture and the article it opens.
 */
public class BannerEntity implements Serializable {

    private String img;
    @SerializedName("art_id")
    private int artId;

    public String getImg() {
        return img;
    }

    public int getArtId() {
        return artId;
    }
}
