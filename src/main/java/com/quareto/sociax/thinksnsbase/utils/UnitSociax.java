package com.quareto.sociax.thinksnsbase.utils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

/**
 * Window helpers.
 */
public class UnitSociax {

    /**
     * Sets the alpha of the activity's window, e.g. 0.7f to dim it behind a popup.
     */
    public static void setAlpha(Context context, float alpha) {
        if (context instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
            params.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(params);
        }
    }
}
