/*
 * Builds a per-instance component on ZBInitConfigManager's shared client component, which supplies
 * a PublishModel and the application context. ZBInitConfigManager must be constructed first,
 * because the shared component is read here.
 */
package com.evratix.zhibosdk.manage;

import android.content.Context;

import com.evratix.zhibosdk.di.component.DaggerZBStreamingClientComponent;
import com.evratix.zhibosdk.model.PublishModel;

import javax.inject.Inject;

/**
 * Streams live from the camera; the camera and the streaming are a device this code does not hold.
 */
public class ZBStreamingClient {

    @Inject
    PublishModel mPublishModel;

    @Inject
    Context mContext;

    public ZBStreamingClient() {
        DaggerZBStreamingClientComponent.builder()
                .clientComponent(ZBInitConfigManager.getClientComponent())
                .build()
                .inject(this);
    }
}
