/*
 * Stand-in for Qiniu's streaming SDK view AspectFrameLayout (com.qiniu.pili.droid.streaming),
 * the camera preview of a live stream: a device the host can't have. A plain FrameLayout.
 */
package com.qiniu.pili.droid.streaming.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AspectFrameLayout extends FrameLayout {

    public AspectFrameLayout(Context context) {
        super(context);
    }

    public AspectFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
