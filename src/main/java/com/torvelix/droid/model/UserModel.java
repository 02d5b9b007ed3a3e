/*
 * Loads one UserModel lazily from ObjectCache under TAG, creating and saving an empty one on first
 * use. A stored object of another class fails the cast. setPhone only assigns the field;
 * writeToCache is what passes the object to ObjectCache.save again.
 */
package com.torvelix.droid.model;

import com.torvelix.droid.util.common.ObjectCache;

import java.io.Serializable;

/**
 * The signed-in user's details kept as one serialized object in the file named by TAG, as
 * AccountModel keeps the login.
 */
public class UserModel implements Serializable, Cloneable {

    public static final String TAG = "user_horoscope";

    private static UserModel instance;

    public static UserModel getInstance() {
        if (instance == null) {
            synchronized (UserModel.class) {
                Object obj = ObjectCache.load(TAG);
                if (obj == null) {
                    obj = new UserModel();
                    ObjectCache.save(TAG, obj);
                }
                instance = (UserModel) obj;
            }
        }
        return instance;
    }

    public void writeToCache() {
        ObjectCache.save(TAG, this);
    }

    /**
     * Stays null until setPhone is called; it reaches the cache only through a later writeToCache.
     */
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
