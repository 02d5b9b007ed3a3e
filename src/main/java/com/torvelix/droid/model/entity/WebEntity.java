/*
 * Immutable pair of a title and a URL, set once in the constructor. Because it is Serializable, it
 * can be passed whole as an Intent extra or a Bundle argument.
 */
package com.torvelix.droid.model.entity;

import java.io.Serializable;

/**
 * A page for WebViewActivity: its title and URL.
 */
public class WebEntity implements Serializable {
    private String title;
    private String url;

    public WebEntity(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
