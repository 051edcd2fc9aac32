/*
 * Stand-in for creating a column post (the first commit's ActivityCreateColumnPost), until the posts and replays issue brings it into the build: shows that creating is not available yet.
 */
package com.quareto.sociax.t4.android.weibo;

import android.os.Bundle;
import android.widget.TextView;

import com.quareto.sociax.thinksnsbase.base.BaseActivity;

public class ActivityCreateColumnPost extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("column post " + getIntent().getIntExtra("type", 0));
        setContentView(text);
    }
}
