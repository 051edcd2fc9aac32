/*
 * Displays one entry from the intent's "data" list, picked by the "ID" index, in an ImageView
 * added to the layout's R.id.replace frame. The title's right button posts that same entry on the
 * default EventBus, so whichever subscriber owns the list can remove it, and then the screen
 * closes.
 */
package com.quareto.sociax.t4.android.img;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quareto.sociax.component.CustomTitle;
import com.quareto.sociax.component.LeftAndRightTitle;
import com.quareto.sociax.constant.EventBusType;
import com.quareto.sociax.t4.android.QuaretoAbscractActivity;
import com.quareto.sociax.t4.model.EventBusModel;
import com.quareto.sociax.t4.unit.UnitSociax;

import java.util.ArrayList;

import me.sybebex.www.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows one of the pictures being attached (extras "data", the URLs or paths, and "ID", the one
 * shown). Deleting posts EventBusModel DELETE_IMAGE with its URL or path and closes.
 */
public class PhotoActivity extends QuaretoAbscractActivity {

    /**
     * The entry being shown; stays null when the extras are missing or the index is past the end,
     * and then the right button only closes.
     */
    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> data = getIntent().getStringArrayListExtra("data");
        int position = getIntent().getIntExtra("ID", 0);
        // An index equal to or above the size is skipped and leaves an empty screen; for example
        // ID 3 with two entries shows nothing.
        if (data != null && position < data.size()) {
            mUrl = data.get(position);
            ImageView imageView = new ImageView(this);
            ((FrameLayout) findViewById(R.id.replace)).addView(imageView);
            UnitSociax.loadImageNoAnim(this, imageView, mUrl, R.drawable.image120x120);
        }
    }

    @Override
    public String getTitleCenter() {
        return "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empty;
    }

    @Override
    protected CustomTitle setCustomTitle() {
        return new LeftAndRightTitle(this, R.drawable.img_back, "删除");
    }

    @Override
    public View.OnClickListener getRightListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The exact string loaded above is posted, so subscribers can match it against
                // their own list entries.
                if (mUrl != null) {
                    EventBus.getDefault().post(new EventBusModel(EventBusType.DELETE_IMAGE, mUrl));
                }
                finish();
            }
        };
    }
}
