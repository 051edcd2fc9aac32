/*
 * Stand-in for the autolayout library (com.zhy), which no registry serves: a plain LinearLayout;
 * the library's scaling of sizes to the design's screen is left out.
 */
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AutoLinearLayout extends LinearLayout {

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
