/*
 * Defines nothing beyond its other-user-info title string and the shared empty layout that its
 * base activity is given.
 */
package com.quareto.sociax.t4.android.user;

import com.quareto.sociax.t4.android.QuaretoAbscractActivity;

import me.sybebex.www.R;

/**
 * Another user's profile (intent uname, uface, city, intro, beizhu, score, level, user); the profile is not part of this code, so the screen is empty under its title.
 */
public class ActivityOtherUserBaseInfo extends QuaretoAbscractActivity {

    @Override
    public String getTitleCenter() {
        return getString(R.string.title_other_user_info);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empty;
    }
}
