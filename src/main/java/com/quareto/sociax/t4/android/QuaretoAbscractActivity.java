package com.quareto.sociax.t4.android;

import android.os.Bundle;

import com.quareto.sociax.thinksnsbase.base.BaseActivity;

/**
 * Base of the app's screens: the content comes from getLayoutId().
 */
public abstract class QuaretoAbscractActivity extends BaseActivity {

    public abstract String getTitleCenter();

    protected abstract int getLayoutId();

    /**
     * Shows the layout without a title bar.
     */
    protected void onCreateNoTitle(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }
}
