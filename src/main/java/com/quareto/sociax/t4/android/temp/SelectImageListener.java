/*
 * Keeps one image path per instance. cameraImage picks a new file and records its path before the
 * camera runs, and getImagePath later reports that path only if the file exists. setImagePath
 * replaces the path and, when an ImageView was given, shows the picture in it through Glide.
 */
package com.quareto.sociax.t4.android.temp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Takes a picture with the camera for an activity and keeps its path; the activity hears the
 * camera's result under request code 155 and reads the path with getImagePath().
 */
public class SelectImageListener {
    /**
     * Callers compare the request code in onActivityResult against this value.
     */
    public static final int CAMERA_REQUEST = 155;

    private Activity mActivity;
    private ImageView mImageView;
    private String mImagePath;

    public SelectImageListener(Activity activity) {
        this(activity, null);
    }

    /**
     * @param imageView where a chosen picture is shown, or null
     */
    public SelectImageListener(Activity activity, ImageView imageView) {
        mActivity = activity;
        mImageView = imageView;
    }

    /**
     * Starts the camera, which writes the picture to a new file under sybebex/image_cache.
     */
    public void cameraImage() {
        File folder = new File(Environment.getExternalStorageDirectory(), "sybebex/image_cache");
        // mkdirs returns false when the folder already exists; the result is ignored, so an
        // existing folder is simply reused.
        folder.mkdirs();
        // Naming by the current time in milliseconds gives successive calls distinct files, so a
        // new shot does not replace the previous one.
        File file = new File(folder, System.currentTimeMillis() + ".jpg");
        // The path is set before the result is known, so a cancelled shot leaves a path to a file
        // that was never written.
        mImagePath = file.getAbsolutePath();
        mActivity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file)), CAMERA_REQUEST);
    }

    /**
     * The picture taken last, or null when the camera wrote none.
     */
    public String getImagePath() {
        // The exists check turns that case into null; a path given to setImagePath is checked the
        // same way.
        return mImagePath != null && new File(mImagePath).exists() ? mImagePath : null;
    }

    public void setImagePath(String imagePath) {
        mImagePath = imagePath;
        if (mImageView != null) {
            // Glide is tied to mActivity, so the load follows that activity's lifecycle.
            Glide.with(mActivity).load(imagePath).into(mImageView);
        }
    }
}
