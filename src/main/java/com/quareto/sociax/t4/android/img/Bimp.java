/*
 * Keeps the picture attachment state in static fields, so every screen in the process shares one
 * copy. It also opens a picture's bytes for sending, either the file itself or a copy made by
 * Compress.
 */
package com.quareto.sociax.t4.android.img;

import android.graphics.Bitmap;

import com.quareto.sociax.unit.Compress;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The pictures being attached: their paths, in the order chosen, and their previews.
 */
public class Bimp {
    /**
     * Paths of the chosen pictures in the order chosen; static, so any screen that adds or removes
     * one changes the list for all others.
     */
    public static ArrayList<String> address = new ArrayList<>();
    public static List<Bitmap> bmp = new ArrayList<>();

    /**
     * The picture's content for an upload: as it is when isOriginal, else compressed; null when
     * the file is gone.
     */
    public static InputStream getInputStreamFromLocal(String path, boolean isOriginal) {
        // Any non-original request goes through Compress.compressPic, and its stream is returned
        // as is.
        if (!isOriginal) {
            return Compress.compressPic(new File(path));
        }
        try {
            return new FileInputStream(path);
        } catch (FileNotFoundException e) {
            // A missing file gives null, so callers must check before reading.
            return null;
        }
    }
}
