/*
 * Called when a finger goes down on the wheel and again when it is lifted.
 */
package com.quareto.sociax.t4.android.widget.wheelview;

/**
 * Hears the wheel's scrolling start and finish.
 */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
