/*
 * Single-field Gson target; getToken returns the value exactly as parsed, or null if the key was
 * absent.
 */
package com.torvelix.droid.model.entity;

import java.io.Serializable;

/**
 * The answer to a login: the token later requests carry.
 */
public class TokenEntity implements Serializable {

    private String token;

    public String getToken() {
        return token;
    }
}
