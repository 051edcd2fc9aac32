/*
 * A single no-argument callback for tab clicks.
 */
package com.quareto.sociax.t4.android.interfaces;

/**
 * A home tab's fragment told that its tab was clicked.
 */
public interface OnTabListener {
    void onTabClickListener();
}
