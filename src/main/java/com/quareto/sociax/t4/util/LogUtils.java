/*
 * Writes error and debug messages to the Android log under one shared tag, and does nothing when
 * the static DEBUG flag is false.
 */
package com.quareto.sociax.t4.util;

import android.util.Log;

/**
 * 类描述：Log打印工具<br>
 */
public class LogUtils {
    private static String LOG="app_debug";
    private static boolean DEBUG=true;


    public static void logE(String logs){
        if (DEBUG){
            Log.e(LOG,logs);
        }
    }
    public static void logD(String logs){
        if (DEBUG){
            Log.d(LOG,logs);
        }
    }
}
