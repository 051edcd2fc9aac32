/*
 * Builds a per-instance component on ZBInitConfigManager's client component and injects a
 * LivePlayModel and the application context. ZBInitConfigManager must be constructed before any
 * ZBPlayClient, because the shared component is read during construction.
 */
package com.evratix.zhibosdk.manage;

import android.content.Context;

import com.evratix.zhibosdk.di.component.DaggerZBPlayClientComponent;
import com.evratix.zhibosdk.model.LivePlayModel;

import javax.inject.Inject;

/**
 * Plays a live stream or a replay; the player itself is a device this code does not hold.
 */
public class ZBPlayClient {

    @Inject
    LivePlayModel mLivePlayModel;

    @Inject
    Context mContext;

    public ZBPlayClient() {
        DaggerZBPlayClientComponent.builder()
                .clientComponent(ZBInitConfigManager.getClientComponent())
                .build()
                .inject(this);
    }
}
