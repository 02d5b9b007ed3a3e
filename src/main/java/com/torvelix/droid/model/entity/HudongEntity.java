/*
 * Holds ten string fields as a plain serializable bean with no logic of its own. When Gson reads
 * it from JSON, each field without an annotation takes its key from the field name. Renaming
 * study, trust or any other such field therefore stops it from being filled and leaves it null,
 * with no error reported.
 */
package com.torvelix.droid.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HudongEntity implements Serializable {

    private String study;
    private String appreciate;
    private String trust;
    private String partner;
    /**
     * Gson fills suitOne from the JSON key suit_1 and suitTwo from suit_2. The Java names can
     * change freely, but the annotation values must keep matching the data.
     */
    @SerializedName("suit_1")
    private String suitOne;
    @SerializedName("suit_2")
    private String suitTwo;
    private String opposite;
    private String same;
    private String control;
    private String notice;

    public String getStudy() {
        return study;
    }

    public void setStudy(String study) {
        this.study = study;
    }

    public String getAppreciate() {
        return appreciate;
    }

    public void setAppreciate(String appreciate) {
        this.appreciate = appreciate;
    }

    public String getTrust() {
        return trust;
    }

    public void setTrust(String trust) {
        this.trust = trust;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getSuitOne() {
        return suitOne;
    }

    public void setSuitOne(String suitOne) {
        this.suitOne = suitOne;
    }

    public String getSuitTwo() {
        return suitTwo;
    }

    public void setSuitTwo(String suitTwo) {
        this.suitTwo = suitTwo;
    }

    public String getOpposite() {
        return opposite;
    }

    public void setOpposite(String opposite) {
        this.opposite = opposite;
    }

    public String getSame() {
        return same;
    }

    public void setSame(String same) {
        this.same = same;
    }

    public String getControl() {
        return control;
    }

    public void setControl(String control) {
        this.control = control;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }
}
