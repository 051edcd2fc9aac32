/*
 * Finds the avatar view and the group badge container once, when the holder is created, so each
 * bind fills the fields directly instead of searching the row again.
 */
package com.quareto.sociax.t4.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import me.sybebex.www.R;

/**
 * A member of AdapterEventDetailMemberList: avatar and group badges.
 */
public class MyViewHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;
    public LinearLayout llUserGroup;

    public MyViewHolder(View itemView) {
        super(itemView);
        imageView = (ImageView) itemView.findViewById(R.id.iv_member_face);
        llUserGroup = (LinearLayout) itemView.findViewById(R.id.ll_user_group);
    }
}
