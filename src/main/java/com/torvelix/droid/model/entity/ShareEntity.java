/*
 * Share settings delivered inside InitEntity. title, description and image describe the shared
 * card, and url has to be joined to the base URL before it can be opened or shared.
 */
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

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }
}
