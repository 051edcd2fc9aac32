/*
 * Supplies the base activity with a title and the shared empty layout; no weibo or position extra
 * is read, so every share shows the same blank screen.
 */
package com.quareto.sociax.t4.android.weibo;

import com.quareto.sociax.t4.android.QuaretoAbscractActivity;

import me.sybebex.www.R;

/**
 * A share's detail (intent weibo, position); the detail is not part of this code, so the screen is empty under its title.
 */
public class ActivityWeiboDetail extends QuaretoAbscractActivity {

    @Override
    public String getTitleCenter() {
        return getString(R.string.title_weibo_detail);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empty;
    }
}
