/*
 * Static helpers on ZhiboApplication's context: looking up a string resource by name, and showing
 * a short toast.
 */
package com.evratix.zhibolibrary.util;

import android.content.Context;
import android.widget.Toast;

import com.evratix.zhibolibrary.app.ZhiboApplication;

/**
 * The live library's context, strings by name and short messages.
 */
public class UiUtils {

    public static Context getContext() {
        return ZhiboApplication.getContext();
    }

    /**
     * The string resource of this name.
     */
    public static String getString(String name) {
        Context context = getContext();
        // getIdentifier looks the name up at runtime among this package's string resources; an
        // unknown name yields 0, and getString(0) then throws Resources.NotFoundException.
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }

    public static void SnackbarText(String text) {
        // Uses the application context, so it can be called from rows and other places with no
        // activity at hand.
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
