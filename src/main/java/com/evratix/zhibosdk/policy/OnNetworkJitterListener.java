/*
 * Listener with two no-argument callbacks, onNetworkJitter and onNetInData.
 */
package com.evratix.zhibosdk.policy;

public interface OnNetworkJitterListener {
    void onNetworkJitter();

    void onNetInData();
}
