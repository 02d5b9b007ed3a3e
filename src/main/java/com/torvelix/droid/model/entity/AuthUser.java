/*
 * A mutable holder whose setters are filled after a sign-in. ApiClient.authLogin reads each getter
 * into its form and leaves out those still null, so unset fields are simply not sent. sex uses the
 * same string codes that ApiClient.updateSex takes.
 */
package com.torvelix.droid.model.entity;

import java.io.Serializable;

/**
 * A user coming from a QQ or WeChat sign-in; authType is "qq" or "weixin".
 */
public class AuthUser implements Serializable {

    private String authType;
    private String uid;
    private String nickName;
    private String avatar;
    private String sex;

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
