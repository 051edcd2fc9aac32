/*
 * Supplies the base activity with a title and the shared empty layout only, so every opening shows
 * the same blank screen.
 */
package com.quareto.sociax.t4.android.weibo;

import com.quareto.sociax.t4.android.QuaretoAbscractActivity;

import me.sybebex.www.R;

/**
 * A user's shares on their own screen; the list is not part of this code, so the screen is empty under its title.
 */
public class ActivityMyWeibo extends QuaretoAbscractActivity {

    @Override
    public String getTitleCenter() {
        return getString(R.string.title_my_weibo);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empty;
    }
}
