/*
 * Shrinks a picture file for upload in three steps. It reads only the picture's size, picks a
 * power-of-two sample size, then decodes at that size and encodes the result as JPEG in memory.
 */
package com.quareto.sociax.unit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

/**
 * Picture compression for uploads.
 */
public class Compress {
    /** Longest side of a compressed picture. */
    private static final int MAX_SIDE = 1280;

    /**
     * The picture, scaled down by powers of two until its longest side is at most MAX_SIDE, as
     * JPEG at quality 80.
     */
    public static InputStream compressPic(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // In bounds-only mode the decode fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        options.inSampleSize = 1;
        // Doubles the sample size until the longer side fits. A 4000x3000 picture tries
        // 4000/1=4000, then 4000/2=2000, then 4000/4=1000, so it decodes at 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        // Must be turned off again, or the second decode would return no bitmap.
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return new ByteArrayInputStream(out.toByteArray());
    }
}
