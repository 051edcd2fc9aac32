/*
 * Hashes text with MD5 over its UTF-8 bytes and writes each digest byte as two lower-case hex
 * digits.
 */
package com.evratix.zhibosdk.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CommonUtils {

    /**
     * The MD5 of the text, in lower-case hex.
     */
    public static String MD5encode(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // b & 0xff turns the signed byte into 0 to 255 so that %02x pads it: byte -1 gives
                // ff and byte 10 gives 0a. The sixteen digest bytes always make 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
