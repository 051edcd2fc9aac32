/*
 * Finds the row's big image once, when the holder is created, so binding each position just sets
 * bigImg instead of searching the layout again.
 */
package com.quareto.sociax.t4.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import me.sybebex.www.R;

/**
 * A row of AdapterEventBigImageList: one image.
 */
public class BigImageViewHolder extends RecyclerView.ViewHolder {

    public ImageView bigImg;

    public BigImageViewHolder(View itemView, Context context) {
        super(itemView);
        bigImg = (ImageView) itemView.findViewById(R.id.iv_big_image);
    }
}
