/*
 * Contract for a reconnect policy: a callback is set, then success, stop and shutdown are
 * signalled to the policy.
 */
package com.evratix.zhibosdk.policy;

public interface ReconnetPolicy {
    void setCallBack(ReconnectPolicyCallback reconnectPolicyCallback);

    void stop();
    void reconnectSuccess();
    void shutDown();
    interface ReconnectPolicyCallback {
        boolean onReConnect();
        void reconnectStart();
        void reconnectEnd();
        void reConnentFailure();
    }
}
