/*
 * Stand-in for the video player screen (the first commit's ActivityIjkPlayer, over a player
 * library), until the issue that brings video into the build: shows the address it would play
 * from the extra url.
 */
package com.quareto.sociax.t4.android.video;

import android.os.Bundle;
import android.widget.TextView;

import com.quareto.sociax.thinksnsbase.base.BaseActivity;

public class ActivityIjkPlayer extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("url"));
        setContentView(text);
    }
}
