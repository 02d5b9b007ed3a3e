/*
 * Keeps the envelope's failure code next to the message. ApiCallback throws it when
 * BaseResponse.isSuccess is false, and getCode reads the code back.
 */
package com.torvelix.droid.api;

/**
 * A well-formed answer whose code says failure; the message is the server's.
 */
public class ApiException extends Exception {

    private final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
