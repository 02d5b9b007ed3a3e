package com.torvelix.droid.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A sent feedback. imgs holds the URLs of its pictures; reply stays empty until answered.
 */
public class FeedbackEntity implements Serializable {

    private int id;
    private String type;
    private String content;
    private String contact;
    private List<String> imgs;
    private String reply;
    private String time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
