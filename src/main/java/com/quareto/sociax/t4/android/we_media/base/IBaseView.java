package com.quareto.sociax.t4.android.we_media.base;

/**
 * Loading-indicator callbacks. Presenters call hideLoding on every error.
 */
public interface IBaseView {

    void showLoding();

    void hideLoding();
}
