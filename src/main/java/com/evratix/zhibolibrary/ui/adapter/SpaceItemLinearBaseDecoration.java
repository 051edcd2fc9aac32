/*
 * Gives every item of a RecyclerView the same left, top, right and bottom offsets in pixels,
 * whatever its position or the list's size.
 */
package com.evratix.zhibolibrary.ui.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The same space around every item of a list.
 */
public class SpaceItemLinearBaseDecoration extends RecyclerView.ItemDecoration {

    private int mLeft;
    private int mTop;
    private int mRight;
    private int mBottom;

    public SpaceItemLinearBaseDecoration(int left, int top, int right, int bottom) {
        mLeft = left;
        mTop = top;
        mRight = right;
        mBottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Offsets add up between neighbours: with top 8 and bottom 8, two items in a vertical list
        // are 16 pixels apart, and the first item also gets 8 above it.
        outRect.set(mLeft, mTop, mRight, mBottom);
    }
}
