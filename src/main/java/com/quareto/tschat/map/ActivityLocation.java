/*
 * Shows a place as one padded text view. The text is filled from four string extras of the
 * starting intent through a formatted string resource.
 */
package com.quareto.tschat.map;

import android.os.Bundle;
import android.widget.TextView;

import com.quareto.sociax.thinksnsbase.base.BaseActivity;

import me.sybebex.www.R;

/**
 * Shows a place: its address, city and coordinates from the extras address, city, latitude and
 * longitude.
 */
public class ActivityLocation extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        int padding = getResources().getDimensionPixelSize(R.dimen.page_padding);
        text.setPadding(padding, padding, padding, padding);
        // The extras are passed in the order address, city, latitude, longitude, so the format's
        // placeholders must follow that order.
        text.setText(getString(R.string.location_format, getIntent().getStringExtra("address"),
                getIntent().getStringExtra("city"), getIntent().getStringExtra("latitude"),
                getIntent().getStringExtra("longitude")));
        setContentView(text);
    }
}
