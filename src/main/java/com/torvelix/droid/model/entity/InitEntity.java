/*
 * Gson target for the start-up response, with a whole ShareEntity object nested under the share
 * key.
 */
package com.torvelix.droid.model.entity;

import java.io.Serializable;

/**
 * Start-up settings. agreement is a path appended to the base URL.
 */
public class InitEntity implements Serializable {

    private String agreement;
    private ShareEntity share;

    public String getAgreement() {
        return agreement;
    }

    public ShareEntity getShare() {
        return share;
    }
}
