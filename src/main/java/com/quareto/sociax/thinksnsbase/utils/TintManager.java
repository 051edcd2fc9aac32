/*
 * Tints drawables with a color resource, or sets their tint blend mode, through the support
 * library's DrawableCompat, ignoring null inputs.
 */
package com.quareto.sociax.thinksnsbase.utils;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;

import com.quareto.sociax.thinksnsbase.base.BaseApplication;

public class TintManager {

    /**
     * color is a resource id resolved against the application context; each drawable is wrapped
     * before tinting, and null entries are skipped.
     */
    public static void setTint(int color, Drawable... drawable) {
        if (drawable == null) {
            return;
        }
        for (Drawable d : drawable) {
            if (d != null) {
                DrawableCompat.setTint(DrawableCompat.wrap(d), ContextCompat.getColor(BaseApplication.getContext(), color));
            }
        }
    }

    public static void setTintMode(Drawable drawable, PorterDuff.Mode mode) {
        if (drawable == null || mode == null) {
            return;
        }
        DrawableCompat.setTintMode(drawable, mode);
    }
}
