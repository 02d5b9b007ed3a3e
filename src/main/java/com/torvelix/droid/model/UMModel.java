/*
 * Keeps a second saved account record with the same load-or-create singleton as AccountModel,
 * stored under its own cache file name and holding a token, a horoscope string and an open flag.
 * Setter changes stay in memory until writeToCache is called.
 */
package com.torvelix.droid.model;

import com.torvelix.droid.util.common.ObjectCache;

import java.io.Serializable;

public class UMModel implements Serializable, Cloneable {

    public static final String TAG = "account_mm";

    private static UMModel instance;

    public static UMModel getInstance() {
        if (instance == null) {
            synchronized (UMModel.class) {
                Object obj = ObjectCache.load(TAG);
                if (obj == null) {
                    obj = new UMModel();
                    ObjectCache.save(TAG, obj);
                }
                instance = (UMModel) obj;
            }
        }
        return instance;
    }

    public void writeToCache() {
        ObjectCache.save(TAG, this);
    }

    public void reset() {
        clearData();
        ObjectCache.save(TAG, this);
    }

    public void clearCache() {
        clearData();
        ObjectCache.save(TAG, this);
    }

    /**
     * Called by both reset and clearCache, so the two behave the same: strings become "" rather
     * than null, and isOpen returns to false.
     */
    private void clearData() {
        uToken = "";
        horoscope = "";
        isOpen = false;
    }

    private String uToken;

    private String horoscope;

    private boolean isOpen = false;

    public String getuToken() {
        return uToken;
    }

    public void setuToken(String uToken) {
        this.uToken = uToken;
    }

    public String getHoroscope() {
        return horoscope;
    }

    public void setHoroscope(String horoscope) {
        this.horoscope = horoscope;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }
}
