/*
 * Glide transformation that blurs by shrinking the source and scaling it back up with filtering,
 * then scales its brightness; getId folds all three settings into the cache key.
 */
package com.quareto.sociax.t4.unit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Blurs an image by shrinking it radius * sampling times and drawing it back at full size with
 * filtering, then scales its brightness by the given factor (below 1 darkens).
 */
public class MyBlurTransfornation extends BitmapTransformation {

    private final int mRadius;
    private final int mSampling;
    private final float mBrightness;

    public MyBlurTransfornation(Context context, int radius, int sampling, float brightness) {
        super(context);
        mRadius = radius;
        mSampling = sampling;
        mBrightness = brightness;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        // Radius 5 and sampling 4 shrink a 400x300 source to 20x15; max(1, …) keeps the factor and
        // each side above zero.
        int scale = Math.max(1, mRadius * mSampling);
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, source.getWidth() / scale),
                Math.max(1, source.getHeight() / scale), true);
        // The result keeps the source size whatever outWidth and outHeight ask for.
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        ColorMatrix matrix = new ColorMatrix();
        // Alpha is left alone; a factor of 0.5 turns a channel of 200 into 100.
        matrix.setScale(mBrightness, mBrightness, mBrightness, 1);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true), 0, 0, paint);
        return result;
    }

    @Override
    public String getId() {
        // Glide reuses cached output that has an equal id, so each setting that changes the image
        // belongs in it.
        return getClass().getName() + mRadius + "_" + mSampling + "_" + mBrightness;
    }
}
