/*
 * Supplies the base activity with a title and the shared empty layout; no post extra is read, so
 * every post opens the same blank screen.
 */
package com.quareto.sociax.t4.android.weiba;

import com.quareto.sociax.t4.android.QuaretoAbscractActivity;

import me.sybebex.www.R;

/**
 * A column post's detail (intent post); the detail is not part of this code, so the screen is empty under its title.
 */
public class ActivityPostDetail extends QuaretoAbscractActivity {

    @Override
    public String getTitleCenter() {
        return getString(R.string.title_post_detail);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empty;
    }
}
