/*
 * Turns the Base64 form of the API line list back into text.
 */
package com.torvelix.droid.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The transport encoding of the API line list in the config file: Base64 of the UTF-8 text.
 */
public class StringCodec {

    public static String decode(String text) {
        // Base64.DEFAULT accepts line breaks in the input; malformed Base64 throws
        // IllegalArgumentException.
        return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
