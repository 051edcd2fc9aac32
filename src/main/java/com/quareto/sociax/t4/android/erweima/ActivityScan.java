/*
 * Gives the base activity only the scan title and the activity_empty layout; it reads none of the
 * intent extras and adds no views of its own.
 */
package com.quareto.sociax.t4.android.erweima;

import com.quareto.sociax.t4.android.QuaretoAbscractActivity;

import me.sybebex.www.R;

/**
 * The signed-in user's QR card (intent userImg, userName, userIntro, uid, user_group); the card is not part of this code, so the screen is empty under its title.
 */
public class ActivityScan extends QuaretoAbscractActivity {

    @Override
    public String getTitleCenter() {
        return getString(R.string.title_scan);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empty;
    }
}
