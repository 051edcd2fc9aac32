/*
 * Stand-in for the information article screen (InformationDetailsActivity, written by the shop and information issue), until that issue lands: shows the article id asked for.
 */
package com.quareto.sociax.t4.android.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.quareto.sociax.thinksnsbase.base.BaseActivity;

public class InformationDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("id " + getIntent().getIntExtra("id", 0));
        setContentView(text);
    }
}
