/*
 * Supplies the base activity with a title and the shared empty layout; no url extra is read, so
 * every link opens the same blank screen.
 */
package com.quareto.sociax.t4.android.weibo;

import com.quareto.sociax.t4.android.QuaretoAbscractActivity;

import me.sybebex.www.R;

/**
 * A web page opened from a link (intent url); the browser is not part of this code, so the screen is empty under its title.
 */
public class NetActivity extends QuaretoAbscractActivity {

    @Override
    public String getTitleCenter() {
        return getString(R.string.title_net);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empty;
    }
}
