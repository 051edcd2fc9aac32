/*
 * Checks whether any of the given packages is installed, using the application context from
 * BaseApplication.
 */
package com.quareto.sociax.thinksnsbase.utils;

import android.content.pm.PackageManager;

import com.quareto.sociax.thinksnsbase.base.BaseApplication;

/**
 * Checks on the apps installed on the device.
 */
public class MobUntil {

    /**
     * Whether one of the packages is installed.
     */
    public static boolean isValidClient(String[] packages) {
        PackageManager manager = BaseApplication.getContext().getPackageManager();
        for (String name : packages) {
            try {
                // Stops at the first installed package. NameNotFoundException means the package is
                // absent, so the loop tries the next one, and an empty array gives false.
                manager.getPackageInfo(name, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return false;
    }
}
