/*
 * Writes bitmaps as PNG files under the external storage root; saveBitmap is the only entry point
 * and signals failure by returning null.
 */
package com.quareto.sociax.t4.android.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saving pictures to the device's storage.
 */
public class BitmapFactoryUtils {

    /**
     * Saves the bitmap as PNG under name in the folder dir of the external storage; gives the
     * file, or null when there is no bitmap or it can't be written.
     */
    public static File saveBitmap(Context context, Bitmap bitmap, String name, String dir) {
        if (bitmap == null) {
            return null;
        }
        File folder = new File(Environment.getExternalStorageDirectory(), dir);
        // The result of mkdirs is not checked. An existing folder is fine, and a folder that could
        // not be made surfaces as an IOException when the file is opened.
        folder.mkdirs();
        File file = new File(folder, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect; an existing file with the
            // same name is overwritten.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
