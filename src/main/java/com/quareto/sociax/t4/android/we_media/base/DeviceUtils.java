/*
 * One static helper that reads the platform's status bar height from the system resources.
 */
package com.quareto.sociax.t4.android.we_media.base;

import android.content.Context;

/**
 * Sizes of the device's screen furniture.
 */
public class DeviceUtils {

    public static int getStatuBarHeight(Context context) {
        // getIdentifier gives 0 when the platform has no such dimen; the method then returns 0
        // instead of failing.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
