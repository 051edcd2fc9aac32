/*
 * Base activity. onCreate calls initView and then initData, and the remaining public methods are
 * view actions presenters call: messages go to UiUtils.SnackbarText, launchActivity starts an
 * intent and killMyself finishes the activity.
 */
package com.evratix.zhibolibrary.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.evratix.zhibolibrary.util.UiUtils;

/**
 * The live library's screens: initView sets the content, initData fills it; what they do for
 * their presenters.
 */
public abstract class ZBLBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters, because subclasses' initData finds views in, or relies on, the
        // content that initView set.
        initView();
        initData();
    }

    protected abstract void initView();

    protected abstract void initData();

    public void showLoading() {
    }

    public void hideLoading() {
    }

    public void showMessage(String message) {
        UiUtils.SnackbarText(message);
    }

    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    public void killMyself() {
        finish();
    }
}
