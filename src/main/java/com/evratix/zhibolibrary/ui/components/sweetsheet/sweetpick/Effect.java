package com.evratix.zhibolibrary.ui.components.sweetsheet.sweetpick;

import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Effect interface, applied to a background view
 */
public interface Effect {

    /**
     * Applies the effect
     * @param parent controller view group
     * @param sheetView background image view
     */
    void effect(ViewGroup parent, ImageView sheetView);

    /**
     * Get the effect value
     */
    float getValue();
}
