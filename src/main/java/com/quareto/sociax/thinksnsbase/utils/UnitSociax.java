/*
 * Static helpers for screen size, dp conversion, the soft keyboard, window dimming and the
 * clipboard, each working through the Context it is given.
 */
package com.quareto.sociax.thinksnsbase.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * Screen, window and keyboard helpers.
 */
public class UnitSociax {

    public static int getWindowWidth(Context context) {
        // Pixels for the current orientation, so width and height swap when the screen turns.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(Context context, float dip) {
        // Adding 0.5 rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5 = 5, where a
        // plain cast gives 4.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void hideSoftKeyboard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view must be attached to a window, since its token names the window whose keyboard
        // is closed.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftKeyboard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Sets the alpha of the activity's window, e.g. 0.7f to dim it behind a popup.
     */
    public static void setAlpha(Context context, float alpha) {
        if (context instanceof Activity) {
            // Contexts that are not activities have no window, so they are left alone; the changed
            // attributes only take effect once they are set back.
            WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
            params.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(params);
        }
    }

    /**
     * Puts the text on the clipboard.
     */
    public static void copy(String text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
