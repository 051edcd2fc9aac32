package com.quareto.sociax.net;

import android.net.Uri;

/**
 * A post to the server's address.
 */
public class Post {
    private Uri.Builder uri;

    public void setUri(Uri.Builder uri) {
        this.uri = uri;
    }
}
