/*
 * Called with the tapped item's index, after that item has been made current.
 */
package com.quareto.sociax.t4.android.widget.wheelview;

/**
 * Hears a tap on one of the wheel's items.
 */
public interface OnWheelClickedListener {
    void onItemClicked(WheelView wheel, int itemIndex);
}
