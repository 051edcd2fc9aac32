/*
 * Holds one secret for the whole process. It is null until the first call to setContantsSeckret,
 * and each later call replaces it.
 */
package com.evratix.zhibosdk.model.api;

/**
 * The app's secret for the live server, set when the library starts.
 */
public class ZBApi {

    private static String mContantsSeckret;

    public static void setContantsSeckret(String seckret) {
        mContantsSeckret = seckret;
    }

    public static String getContantsSeckret() {
        return mContantsSeckret;
    }
}
