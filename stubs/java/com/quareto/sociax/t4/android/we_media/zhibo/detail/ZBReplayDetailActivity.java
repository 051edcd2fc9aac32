/*
 * Stand-in for the replay detail screen (the first commit's ZBReplayDetailActivity, with its
 * comments and rewards), until the issue that brings replay details into the build: shows the
 * replay's id from the extra vid.
 */
package com.quareto.sociax.t4.android.we_media.zhibo.detail;

import android.os.Bundle;
import android.widget.TextView;

import com.quareto.sociax.thinksnsbase.base.BaseActivity;

public class ZBReplayDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("vid"));
        setContentView(text);
    }
}
