/*
 * Stand-in for the user lists screen (ActivitySearchUser, written by the shop and information issue), until that issue lands: shows the list type asked for.
 */
package com.quareto.sociax.t4.android.findpeople;

import android.os.Bundle;
import android.widget.TextView;

import com.quareto.sociax.thinksnsbase.base.BaseActivity;

public class ActivitySearchUser extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("type " + getIntent().getIntExtra("type", 0));
        setContentView(text);
    }
}
