/*
 * Sets the enter animation of an activity just started; overridePendingTransition applies to the
 * pending transition, so it belongs right after startActivity or finish.
 */
package com.evratix.zhibolibrary.util;

import android.app.Activity;

import com.evratix.zhibolibrary.R;

public class Anim {

    /**
     * The screen just started comes up from the bottom.
     */
    public static void startActivityFromBottom(Activity activity) {
        activity.overridePendingTransition(R.anim.zb_in_from_bottom, 0);
    }
}
