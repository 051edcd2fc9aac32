package com.quareto.sociax.t4.unit;

import android.content.Context;
import android.view.ViewStub;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import me.sybebex.www.R;

/**
 * Fills the optional parts of a post's row from their view stubs.
 */
public class DynamicInflateForWeibo {

    /**
     * Shows the user's group badge, the picture at url, beside the name.
     */
    public static void addUserGroup(Context context, ViewStub stub, String url) {
        stub.setLayoutResource(R.layout.view_user_group);
        ImageView group = (ImageView) stub.inflate();
        Glide.with(context).load(url).into(group);
    }
}
