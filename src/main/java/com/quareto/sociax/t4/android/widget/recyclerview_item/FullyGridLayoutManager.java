/*
 * Wraps GridLayoutManager with a flag fixed at construction that can switch off its vertical
 * scrolling.
 */
package com.quareto.sociax.t4.android.widget.recyclerview_item;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid inside a scrolling page: it scrolls itself only when scrollEnabled.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    private boolean mScrollEnabled;

    public FullyGridLayoutManager(Context context, int spanCount, boolean scrollEnabled) {
        super(context, spanCount);
        mScrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Both must hold: the flag and the base's own answer, which also depends on the
        // orientation.
        return mScrollEnabled && super.canScrollVertically();
    }
}
