/*
 * Static helpers that load images with Glide into ImageViews, showing the placeholder both while
 * loading and on failure. They also reach views and strings through the application context from
 * Quareto.
 */
package com.quareto.sociax.t4.unit;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.quareto.sociax.t4.android.Quareto;

/**
 * Image loading and view and resource helpers for the screens.
 */
public class UiUtils {

    /**
     * Loads url into the view through the transformation, showing placeholder until it loads
     * and when it fails.
     */
    public static void loadImage(Context context, BitmapTransformation transformation, ImageView view, String url, int placeholder) {
        Glide.with(context).load(url).transform(transformation).placeholder(placeholder).error(placeholder).into(view);
    }

    /**
     * Loads url into the view, showing placeholder until it loads and when it fails.
     */
    public static void loadImage(Context context, ImageView view, String url, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(view);
    }

    /**
     * The view under view whose id has this resource name, or null.
     */
    public static View findViewByName(View view, String name) {
        // The id is resolved by name at run time, so renaming the id resource makes this lookup
        // miss instead of failing to compile.
        return view.findViewById(view.getResources().getIdentifier(name, "id", view.getContext().getPackageName()));
    }

    public static Context getContext() {
        // Strings and other resources below come from Quareto's context, not from a screen's.
        return Quareto.getContext();
    }

    public static String getString(int id) {
        return getContext().getString(id);
    }
}
