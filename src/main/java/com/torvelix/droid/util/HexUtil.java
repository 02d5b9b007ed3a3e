/*
 * Turns a hex string into text, two digits per byte.
 */
package com.torvelix.droid.util;

import java.nio.charset.StandardCharsets;

public class HexUtil {

    /**
     * Reads pairs of hex digits (either case) as bytes and decodes them as UTF-8.
     */
    public static String hexToString(String hex) {
        // With an odd length the last digit is dropped, and a non-hex pair throws
        // NumberFormatException. Example: "4869" gives the bytes 0x48 and 0x69, which read as
        // "Hi".
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
