/*
 * Wraps the single push value the server returns, kept as a String exactly as received.
 */
package com.torvelix.droid.model.entity;

import java.io.Serializable;

/**
 * The push setting as the server keeps it.
 */
public class PushEntity implements Serializable {

    private String push;

    public String getPush() {
        return push;
    }
}
