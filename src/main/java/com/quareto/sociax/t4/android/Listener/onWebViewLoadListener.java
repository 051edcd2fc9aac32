package com.quareto.sociax.t4.android.Listener;

/**
 * Hears a WebView page start and finish loading.
 */
public interface onWebViewLoadListener {
    void onPageStarted();

    void onPageFinished();
}
