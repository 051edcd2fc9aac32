/*
 * Stand-in for the shop's web page screen (JiPuShopActivity, written by the shop and information issue), until that issue lands: shows the address asked for.
 */
package com.quareto.sociax.t4.android.jipu;

import android.os.Bundle;
import android.widget.TextView;

import com.quareto.sociax.thinksnsbase.base.BaseActivity;

public class JiPuShopActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("url"));
        setContentView(text);
    }
}
