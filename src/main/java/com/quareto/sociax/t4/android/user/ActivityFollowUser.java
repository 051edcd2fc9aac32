/*
 * Defines nothing beyond its follow-user title string and the shared empty layout that its base
 * activity is given.
 */
package com.quareto.sociax.t4.android.user;

import com.quareto.sociax.t4.android.QuaretoAbscractActivity;

import me.sybebex.www.R;

/**
 * A user's follows or fans (intent type "follow" or "following", uid); the lists are not part of this code, so the screen is empty under its title.
 */
public class ActivityFollowUser extends QuaretoAbscractActivity {

    @Override
    public String getTitleCenter() {
        return getString(R.string.title_follow_user);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empty;
    }
}
