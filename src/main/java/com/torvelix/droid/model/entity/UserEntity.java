/*
 * Profile fields parsed by Gson, with nick_name mapped onto nickName. sex stays a String so it
 * compares directly with the "0" and "1" codes that SexDialogFragment sends to the server.
 */
package com.torvelix.droid.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The logged-in user's profile. sex is "0" for male and "1" for female.
 */
public class UserEntity implements Serializable {

    @SerializedName("nick_name")
    private String nickName;
    private String sex;
    private String sign;
    private String phone;

    public String getNickName() {
        return nickName;
    }

    public String getSex() {
        return sex;
    }

    public String getSign() {
        return sign;
    }

    public String getPhone() {
        return phone;
    }
}
