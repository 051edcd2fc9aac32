/*
 * Callback for an HTTP call's outcome; failures flag connection errors.
 */
package com.quareto.sociax.thinksnsbase.network.okhttp;

public interface OkResponseListener {
    void onSuccess(Object t);
    void onFailure(boolean isConnectError, Object msg);
}
