/*
 * Gson fills the public fields from the answer. isSuccess looks only at code, so a 200 answer with
 * null data still counts as success.
 */
package com.torvelix.droid.api;

import java.io.Serializable;

/**
 * The envelope of every API answer: a code (200 is success), a message and the payload.
 */
public class BaseResponse<T> implements Serializable {

    public static final int CODE_SUCCESS = 200;

    public int code;
    public String msg;
    public T data;

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }
}
