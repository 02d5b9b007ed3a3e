/*
 * Holds a single string type for listeners; only the constructor sets it.
 */
package com.torvelix.droid.event;

public class ArticleStateEvent {
    private String type;

    public ArticleStateEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
