/*
 * One past feedback item as parsed from the server list; FeedRecordFragment binds its type, time
 * and content into one row.
 */
package com.torvelix.droid.model.entity;

import java.io.Serializable;

/**
 * A sent feedback.
 */
public class FeedbackEntity implements Serializable {

    private int id;
    private String type;
    private String content;
    private String time;

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
