/*
 * Subclass of the Qiniu streaming AspectFrameLayout that only passes its two constructors through,
 * with no behavior of its own.
 */
package com.evratix.zhibosdk.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.qiniu.pili.droid.streaming.widget.AspectFrameLayout;

public class ZBAspectFrameLayout extends AspectFrameLayout {

    public ZBAspectFrameLayout(Context context) {
        super(context);
    }

    public ZBAspectFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


}
