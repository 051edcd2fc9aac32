package com.quareto.sociax.t4.android.we_media.main;

/**
 * The media page's calls on the app's server.
 */
public interface MainServer {
}
