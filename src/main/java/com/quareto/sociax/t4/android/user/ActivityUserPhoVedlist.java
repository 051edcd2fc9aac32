/*
 * Defines nothing beyond its user photo and video title string and the shared empty layout that
 * its base activity is given.
 */
package com.quareto.sociax.t4.android.user;

import com.quareto.sociax.t4.android.QuaretoAbscractActivity;

import me.sybebex.www.R;

/**
 * A user's pictures and videos; the list is not part of this code, so the screen is empty under its title.
 */
public class ActivityUserPhoVedlist extends QuaretoAbscractActivity {

    @Override
    public String getTitleCenter() {
        return getString(R.string.title_user_photo_video);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empty;
    }
}
