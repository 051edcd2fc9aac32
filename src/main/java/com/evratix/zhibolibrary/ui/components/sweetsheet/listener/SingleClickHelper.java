/*
 * Debounces taps: clickEnable accepts a click only when more than 400 ms of elapsed realtime have
 * passed since the last accepted one.
 */
package com.evratix.zhibolibrary.ui.components.sweetsheet.listener;

import android.os.SystemClock;

public class SingleClickHelper {
    private static long L_CLICK_INTERVAL = 400;
    private long preClickTime;

    public boolean clickEnable() {
        long clickTime = SystemClock.elapsedRealtime();
        if (clickTime - preClickTime > L_CLICK_INTERVAL) {
            // Only accepted clicks restart the window.
            preClickTime = clickTime;
            return true;
        } else {
            return false;
        }
    }
}
