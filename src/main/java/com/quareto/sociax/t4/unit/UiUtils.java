package com.quareto.sociax.t4.unit;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Image loading for the screens.
 */
public class UiUtils {

    /**
     * Loads url into the view through the transformation, showing placeholder until it loads
     * and when it fails.
     */
    public static void loadImage(Context context, BitmapTransformation transformation, ImageView view, String url, int placeholder) {
        Glide.with(context).load(url).transform(transformation).placeholder(placeholder).error(placeholder).into(view);
    }
}
