/*
 * Gives the base activity only a title string and the shared empty layout; no uid extra is read,
 * so every user gets the same blank screen.
 */
package com.quareto.sociax.t4.android.we_media.zixun;

import com.quareto.sociax.t4.android.QuaretoAbscractActivity;

import me.sybebex.www.R;

/**
 * A user's information articles on their own screen (intent uid); the list is not part of this code, so the screen is empty under its title.
 */
public class UserInformationActivity extends QuaretoAbscractActivity {

    @Override
    public String getTitleCenter() {
        return getString(R.string.title_user_information);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empty;
    }
}
