/*
 * Holds the fixed base address and script name for the media API.
 */
package com.quareto.sociax.t4.android.we_media.base;

public class ApiConstant {
    public static final String BASE_URL = "http://wemedia.example/";
    public static final String API = "api.php";
}
