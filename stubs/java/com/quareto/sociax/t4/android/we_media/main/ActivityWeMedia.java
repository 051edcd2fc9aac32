/*
 * Stand-in for the personal media page (the first commit's ActivityWeMedia, which hosts
 * FragmentWeMedia), until the media-page issue brings that page into the build: shows the uid
 * whose page was asked for.
 */
package com.quareto.sociax.t4.android.we_media.main;

import android.os.Bundle;
import android.widget.TextView;

import com.quareto.sociax.thinksnsbase.base.BaseActivity;

public class ActivityWeMedia extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("uid " + getIntent().getIntExtra("uid", 0));
        setContentView(text);
    }
}
