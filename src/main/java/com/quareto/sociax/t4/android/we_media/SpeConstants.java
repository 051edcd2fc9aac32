/*
 * Holds the key name used to pass a user id.
 */
package com.quareto.sociax.t4.android.we_media;

public class SpeConstants {

    public static final String User = "uid";
}
