package com.evratix.zhibolibrary.ui.common;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The live library's screens: initView sets the content, initData fills it.
 */
public abstract class ZBLBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    protected abstract void initView();

    protected abstract void initData();
}
