/*
 * The host registers each page's object with setObjectForPosition and calls resetHeight when the
 * page changes. onMeasure then finds the current page's fragment view, measures it with unlimited
 * height, and fixes the pager at the larger of that height and the minimum. For example, a 1200 px
 * page with an 800 px minimum gives 1200, and a 500 px page gives 800.
 */
package com.quareto.sociax.t4.android.we_media.home;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

/**
 * A ViewPager inside a scroll view: it takes the height of the current page's content, and at
 * least the minimum height it is given.
 */
public class CustomViewpager extends ViewPager {
    /**
     * Only objects that are support Fragments are measured; any other object, or a position never
     * registered, leaves the pager at mMinHeight.
     */
    private final SparseArray<Object> mObjects = new SparseArray<>();
    private int mCurrent;
    private int mMinHeight;

    public CustomViewpager(Context context) {
        super(context);
    }

    public CustomViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setObjectForPosition(Object object, int position) {
        mObjects.put(position, object);
    }

    /**
     * Measures again with the page at the position as the current one.
     */
    public void resetHeight(int position) {
        mCurrent = position;
        requestLayout();
    }

    public void setMinHeight(int minHeight) {
        mMinHeight = minHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = mMinHeight;
        Object object = mObjects.get(mCurrent);
        // A fragment whose view is not created yet also gives null here, so the pager falls back
        // to the minimum until a later layout pass.
        View page = object instanceof android.support.v4.app.Fragment ? ((android.support.v4.app.Fragment) object).getView() : null;
        if (page != null) {
            // UNSPECIFIED lets the page report its full content height instead of being capped by
            // the pager's own bounds.
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, page.getMeasuredHeight());
        }
        // EXACTLY forces the computed height onto the pager, whatever height its parent offered.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
