/*
 * Listener with three no-argument callbacks for reconnect start, success and failure.
 */
package com.evratix.zhibosdk.policy;

public interface OnReconnetListener {
    void reconnectScuccess();

    void reconnectStart();

    void reConnentFailure();
}
