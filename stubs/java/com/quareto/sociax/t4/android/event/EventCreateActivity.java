/*
 * Stand-in for the event creation screen (the first commit's EventCreateActivity), until the
 * issue that brings event creation into the build: shows that creating is not available yet.
 */
package com.quareto.sociax.t4.android.event;

import android.os.Bundle;
import android.widget.TextView;

import com.quareto.sociax.thinksnsbase.base.BaseActivity;

public class EventCreateActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("创建活动");
        setContentView(text);
    }
}
