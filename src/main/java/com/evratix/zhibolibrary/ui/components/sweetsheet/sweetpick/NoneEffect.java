/*
 * A do-nothing Effect: it leaves the parent and the background image view untouched, and reports a
 * value of zero.
 */
package com.evratix.zhibolibrary.ui.components.sweetsheet.sweetpick;

import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * No effect
 */
public class NoneEffect implements Effect{

    @Override
    public float getValue() {
        return 0;
    }

    @Override
    public void effect(ViewGroup parent, ImageView sheetView) {
        //do nothing
    }
}
