/*
 * Shows toasts through overloads that default to the application context from Quareto and to short
 * duration, all funnelling into showToast(Context, int, String). That method creates one static
 * Toast on first use and reuses it, so a new message replaces the current text instead of queuing
 * another toast. showToastImage is separate: it creates a fresh centered toast with a background
 * resource. showToastOnUiThread posts the text to the activity's UI thread.
 */
package com.quareto.sociax.t4.android.video;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.quareto.sociax.t4.android.Quareto;

public class ToastUtils {

    /**
     * Shared by all calls. It keeps the context and duration it was created with.
     */
    private static Toast mToast;

    public static void showToast(int resId) {
        showToast(Quareto.getContext(), Toast.LENGTH_SHORT, resId);
    }

    public static void showToast(String text) {
        showToast(Quareto.getContext(), Toast.LENGTH_SHORT, text);
    }

    public static void showToast(Context context, int resId) {
        showToast(context, Toast.LENGTH_SHORT, resId);
    }

    public static void showToast(Context context, String text) {
        showToast(context, Toast.LENGTH_SHORT, text);
    }

    public static void showLongToast(Context context, int resId) {
        showToast(context, Toast.LENGTH_LONG, resId);
    }
    public static void showLongToast(int resId) {
        showToast(Quareto.getContext(), Toast.LENGTH_LONG, resId);
    }
    public static void showLongToast(Context context, String text) {
        showToast(context, Toast.LENGTH_LONG, text);
    }
    public static void showLongToast(String text) {
        showToast(Quareto.getContext(), Toast.LENGTH_LONG, text);
    }

    public static void showToast(Context context, int duration, int resId) {
        // The resource is resolved through the given context before delegating to the text
        // overload.
        showToast(context, duration, context.getString(resId));
    }

    public static Toast showToastImage(Context context, int id) {
        Toast toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        View view = toast.getView();
        // getView can return null, in which case an empty centered toast is shown without the
        // background.
        if (view != null) {
            view.setBackgroundResource(id);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        return toast;
    }

    public static void showToast(Context context, int duration, String text) {
        if (mToast == null) {
            // Only the first call sets context and duration. For example, after showLongToast, a
            // later showToast still shows for the long duration.
            mToast = Toast.makeText(context, text, duration);
        } else {
            mToast.setText(text);
        }
        mToast.show();
    }

    public static void showToastOnUiThread(final Activity context, final String text) {
        // A null activity shows nothing.
        if (context != null) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast(context, text);
                }
            });
        }
    }
}
