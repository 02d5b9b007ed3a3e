/*
 * Holds ten text fields as a serializable bean with no behavior. Every value is kept as a String,
 * including ptStar, so nothing is parsed or checked here.
 */
package com.torvelix.droid.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TraitEntity implements Serializable {

    private String keyword;
    private String ruby;
    /**
     * ptStar and ptGod are filled from the JSON keys pt_star and pt_god. The other fields,
     * including xiangzheng, tezheng and trait, are matched by their exact field names, so renaming
     * one changes which key Gson reads.
     */
    @SerializedName("pt_star")
    private String ptStar;
    @SerializedName("pt_god")
    private String ptGod;
    private String metal;
    private String xiangzheng;
    private String tezheng;
    private String sentence;
    private String behalf;
    /**
     * Because this field is also named trait, it is reached from HoroscopeEntity as
     * getTrait().getTrait().
     */
    private String trait;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getRuby() {
        return ruby;
    }

    public void setRuby(String ruby) {
        this.ruby = ruby;
    }

    public String getPtStar() {
        return ptStar;
    }

    public void setPtStar(String ptStar) {
        this.ptStar = ptStar;
    }

    public String getPtGod() {
        return ptGod;
    }

    public void setPtGod(String ptGod) {
        this.ptGod = ptGod;
    }

    public String getMetal() {
        return metal;
    }

    public void setMetal(String metal) {
        this.metal = metal;
    }

    public String getXiangzheng() {
        return xiangzheng;
    }

    public void setXiangzheng(String xiangzheng) {
        this.xiangzheng = xiangzheng;
    }

    public String getTezheng() {
        return tezheng;
    }

    public void setTezheng(String tezheng) {
        this.tezheng = tezheng;
    }

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public String getBehalf() {
        return behalf;
    }

    public void setBehalf(String behalf) {
        this.behalf = behalf;
    }

    public String getTrait() {
        return trait;
    }

    public void setTrait(String trait) {
        this.trait = trait;
    }
}
