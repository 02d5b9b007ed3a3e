/*
 * Wraps a single text field parsed from JSON; callers tell which luck it is by list position, not
 * by any key.
 */
package com.torvelix.droid.model.entity;

import java.io.Serializable;

/**
 * One of the four luck texts (total, love, job, money), in that order in the list.
 */
public class LuckEntity implements Serializable {

    private String info;

    public String getInfo() {
        return info;
    }
}
