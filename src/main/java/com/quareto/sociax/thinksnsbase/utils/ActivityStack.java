/*
 * Opens a screen from the given activity, copying the bundle into the intent's extras when one is
 * given.
 */
package com.quareto.sociax.thinksnsbase.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts a screen with its extras.
 */
public class ActivityStack {

    public static void startActivity(Activity activity, Class<?> target, Bundle data) {
        Intent intent = new Intent(activity, target);
        if (data != null) {
            intent.putExtras(data);
        }
        activity.startActivity(intent);
    }
}
