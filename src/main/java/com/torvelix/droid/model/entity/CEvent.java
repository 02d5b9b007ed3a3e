/*
 * Carries one comment target between the comment screens and the events that wrap it. The
 * constructor fixes all six strings and only getters follow, so a different target needs a new
 * CEvent.
 */
package com.torvelix.droid.model.entity;

import java.io.Serializable;

/**
 * A comment the user acts on: type "2" a top-level one (cId and cIds its id), "1" a reply (cId
 * its comment, cIds the reply); uId and content are the author and, for a new one, the text.
 */
public class CEvent implements Serializable {
    private String type;
    private String artId;
    private String cId;
    private String cIds;
    private String uId;
    private String content;

    /**
     * Arguments are stored as given, without checks. Passing cId and cIds in swapped order
     * silently points at the wrong item.
     */
    public CEvent(String type, String artId, String cId, String cIds, String uId, String content) {
        this.type = type;
        this.artId = artId;
        this.cId = cId;
        this.cIds = cIds;
        this.uId = uId;
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public String getcId() {
        return cId;
    }

    public String getcIds() {
        return cIds;
    }

    public String getuId() {
        return uId;
    }

    public String getContent() {
        return content;
    }
}
