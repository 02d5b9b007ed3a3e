/*
 * Holds one login session's account state as a single process-wide object, saved with Java
 * serialization through ObjectCache under the file name in TAG. getInstance restores the saved
 * copy on first use, or creates and saves an empty one. Setters only change memory, so callers
 * must call writeToCache for a change to survive a restart. reset and clearCache both wipe the
 * session fields and save at once.
 */
package com.torvelix.droid.model;

import com.torvelix.droid.util.common.ObjectCache;

import java.io.Serializable;

public class AccountModel implements Serializable, Cloneable {

    public static final String TAG = "account_horoscope";

    private static AccountModel instance;

    private boolean isLogin = false;

    /**
     * Reads the cache file only the first time and returns the same object after that. If the file
     * is missing or cannot be deserialized, load yields null and a fresh default replaces it on
     * disk.
     */
    public static AccountModel getInstance() {
        if (instance == null) {
            synchronized (AccountModel.class) {
                Object obj = ObjectCache.load(TAG);
                if (obj == null) {
                    obj = new AccountModel();
                    ObjectCache.save(TAG, obj);
                }
                instance = (AccountModel) obj;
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
     * Strings become "" rather than null, and the account is marked logged out.
     */
    private void clearData() {
        loginType = 0;
        sessionId = "";
        token = "";
        xy = "";
        isLogin = false;
    }

    /**登录类型*/
    private int loginType;
    private String sessionId;
    private String token;
    /**登录Token*/
    private String uToken;
    /**登录XY*/
    private String xy;

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getuToken() {
        return uToken;
    }

    public void setuToken(String uToken) {
        this.uToken = uToken;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public String getXy() {
        return xy;
    }

    public void setXy(String xy) {
        this.xy = xy;
    }
}
