/*
 * Gives every item the same inset on all four sides, from the two values given at construction.
 */
package com.quareto.sociax.t4.android.widget.recyclerview_item;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves a horizontal and a vertical space around each row.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int mHorizontal;
    private final int mVertical;

    public SpaceItemDecoration(int horizontal, int vertical) {
        mHorizontal = horizontal;
        mVertical = vertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Each item gets the inset, so two neighbours are separated by twice the value, e.g. 2 * 8
        // = 16 px, while the list edges get it once.
        outRect.set(mHorizontal, mVertical, mHorizontal, mVertical);
    }
}
