/*
 * Makes a copy of a loaded bitmap with its corners cut to a fixed radius, for Glide to apply as it
 * loads an image. The constructor fixes the radius from the screen density, transform draws the
 * rounded copy, and getId puts that radius into the key Glide uses to tell transformations apart.
 */
package com.quareto.sociax.t4.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Rounds an image's corners.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private final float mRadius;

    public GlideRoundTransform(Context context) {
        super(context);
        // 4 dp in pixels: on a density-2.0 screen the radius is 8 px.
        mRadius = 4 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        // The shader fills the rounded rectangle with the source's own pixels, and CLAMP only
        // affects points outside the source, which this rectangle never reaches.
        new Canvas(result).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), mRadius, mRadius, paint);
        return result;
    }

    @Override
    public String getId() {
        return getClass().getName() + mRadius;
    }
}
