/*
 * Contract for a parent that takes a MotionEvent and answers with a boolean.
 */
package com.evratix.zhibolibrary.ui.components.sweetsheet.widget;

import android.view.MotionEvent;

public interface GrowUpParent {
    /**
     * 当recyclerview 触摸不到的地方触发
     */
     boolean onParentHandMotionEvent(MotionEvent ev);
}
