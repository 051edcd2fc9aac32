/*
 * Adds nothing to ViewPager except its two constructors; the second lets a layout XML file inflate
 * it with attributes.
 */
package com.quareto.sociax.t4.component;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of the tabbed screens; its pages load their data when they become visible.
 */
public class LazyViewPager extends ViewPager {

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
