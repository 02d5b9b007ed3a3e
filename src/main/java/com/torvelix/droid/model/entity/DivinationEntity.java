/*
 * Carries a divination page's address plus the title, description and link used when sharing it.
 * Gson maps the snake_case keys onto camelCase fields, and only getters are exposed.
 */
package com.torvelix.droid.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A divination result page and how to share it.
 */
public class DivinationEntity implements Serializable {

    private String url;
    @SerializedName("share_url")
    private String shareUrl;
    @SerializedName("share_title")
    private String shareTitle;
    @SerializedName("share_des")
    private String shareDes;

    public String getUrl() {
        return url;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareDes() {
        return shareDes;
    }
}
