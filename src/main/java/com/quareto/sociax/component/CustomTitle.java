/*
 * Base for title bars: a subclass builds mTitleView, and the screen reads it and the right-hand
 * view through the getters.
 */
package com.quareto.sociax.component;

import android.view.View;

/**
 * A screen's title bar, placed by QuaretoAbscractActivity above the screen's layout.
 */
public abstract class CustomTitle {

    protected View mTitleView;

    public View getTitleView() {
        return mTitleView;
    }

    /**
     * The view on the right: a TextView when the title was given a right text, else the image.
     */
    public abstract View getRight();
}
