/*
 * Lets a vertical list be laid out without scrolling itself. The flag is fixed at construction,
 * and the three-argument constructor leaves scrolling on.
 */
package com.quareto.sociax.t4.android.event;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager for lists inside the detail's scrolling header; scrolling can be turned
 * off so the outer list scrolls instead.
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    private final boolean mCanScroll;

    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this(context, orientation, reverseLayout, true);
    }

    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout, boolean canScroll) {
        super(context, orientation, reverseLayout);
        mCanScroll = canScroll;
    }

    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold, so a horizontal layout never scrolls vertically, even with
        // the flag on.
        return mCanScroll && super.canScrollVertically();
    }
}
