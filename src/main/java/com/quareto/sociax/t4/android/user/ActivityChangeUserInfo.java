/*
 * Gives its base activity only a title string and the shared empty layout, with no behaviour of
 * its own.
 */
package com.quareto.sociax.t4.android.user;

import com.quareto.sociax.t4.android.QuaretoAbscractActivity;

import me.sybebex.www.R;

/**
 * Editing the signed-in user's profile; its form is not part of this code, so the screen is empty under its title.
 */
public class ActivityChangeUserInfo extends QuaretoAbscractActivity {

    @Override
    public String getTitleCenter() {
        return getString(R.string.title_change_user_info);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empty;
    }
}
