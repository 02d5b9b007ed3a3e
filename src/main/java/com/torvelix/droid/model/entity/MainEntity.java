/*
 * Holds a header block of names, an image reference, display strings and five integer counts, as a
 * serializable bean with no logic. Gson maps the snake_case JSON keys onto camelCase fields
 * through @SerializedName, and matches the other fields by their own names. Strings that are
 * absent stay null, and absent counts stay 0.
 */
package com.torvelix.droid.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MainEntity implements Serializable {

    private String name;
    private String img;
    /**
     * The field eName is filled from en_name, and its accessors are geteName and seteName. The
     * field can be renamed as long as the annotation value stays the same.
     */
    @SerializedName("en_name")
    private String eName;
    private String section;
    @SerializedName("luck_color")
    private String luckColor;
    @SerializedName("match_name")
    private String matchName;
    /**
     * luckNum and the four star counts are ints. A JSON value with a fractional part, or a
     * non-numeric string, makes Gson fail the whole parse rather than just this field. No range is
     * checked here.
     */
    @SerializedName("luck_num")
    private int luckNum;
    @SerializedName("total_star")
    private int totalStar;
    @SerializedName("love_star")
    private int loveStar;
    @SerializedName("job_star")
    private int jobStar;
    @SerializedName("money_star")
    private int moneyStar;
    private String time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String geteName() {
        return eName;
    }

    public void seteName(String eName) {
        this.eName = eName;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getLuckColor() {
        return luckColor;
    }

    public void setLuckColor(String luckColor) {
        this.luckColor = luckColor;
    }

    public String getMatchName() {
        return matchName;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public int getLuckNum() {
        return luckNum;
    }

    public void setLuckNum(int luckNum) {
        this.luckNum = luckNum;
    }

    public int getTotalStar() {
        return totalStar;
    }

    public void setTotalStar(int totalStar) {
        this.totalStar = totalStar;
    }

    public int getLoveStar() {
        return loveStar;
    }

    public void setLoveStar(int loveStar) {
        this.loveStar = loveStar;
    }

    public int getJobStar() {
        return jobStar;
    }

    public void setJobStar(int jobStar) {
        this.jobStar = jobStar;
    }

    public int getMoneyStar() {
        return moneyStar;
    }

    public void setMoneyStar(int moneyStar) {
        this.moneyStar = moneyStar;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
