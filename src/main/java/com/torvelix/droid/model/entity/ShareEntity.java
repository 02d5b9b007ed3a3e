package com.torvelix.droid.model.entity;

import java.io.Serializable;

/**
 * What the app shares of itself; url is a path under the base URL.
 */
public class ShareEntity implements Serializable {

    private String title;
    private String description;
    private String url;
    private String image;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }
}
