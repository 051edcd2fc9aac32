/*
 * Gives the base activity only the capture title and the activity_empty layout; it adds no views
 * and never calls setResult.
 */
package com.quareto.sociax.t4.android.erweima;

import com.quareto.sociax.t4.android.QuaretoAbscractActivity;

import me.sybebex.www.R;

/**
 * The QR scanner; the camera is a device the app can't have here, so the screen is empty under its title and returns nothing.
 */
public class CaptureActivity extends QuaretoAbscractActivity {

    @Override
    public String getTitleCenter() {
        return getString(R.string.title_capture);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empty;
    }
}
