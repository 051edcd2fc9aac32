/*
 * Supplies the base activity with a title and the shared empty layout; no weiba extra is read, so
 * every column opens the same blank screen.
 */
package com.quareto.sociax.t4.android.weiba;

import com.quareto.sociax.t4.android.QuaretoAbscractActivity;

import me.sybebex.www.R;

/**
 * A column's page (intent weiba); the page is not part of this code, so the screen is empty under its title.
 */
public class ActivityWeibaDetail extends QuaretoAbscractActivity {

    @Override
    public String getTitleCenter() {
        return getString(R.string.title_weiba_detail);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empty;
    }
}
