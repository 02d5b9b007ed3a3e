/*
 * Holds one article's detail as Gson fills it from the server's JSON, with the snake_case keys
 * mapped onto camelCase fields by @SerializedName. Only getters exist, so nothing in these files
 * changes an instance after parsing, and Serializable lets it travel in a Bundle or Intent.
 */
package com.torvelix.droid.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An article's page. isLike and isCollect are "1" when the current user did so.
 */
public class DetailEntity implements Serializable {

    private int id;
    private String title;
    private String content;
    private String url;
    @SerializedName("share_url")
    private String shareUrl;
    /**
     * Kept as a String rather than a boolean, so callers compare the text with "1" instead of
     * testing a flag.
     */
    @SerializedName("is_like")
    private String isLike;
    @SerializedName("is_collect")
    private String isCollect;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getIsLike() {
        return isLike;
    }

    public String getIsCollect() {
        return isCollect;
    }
}
