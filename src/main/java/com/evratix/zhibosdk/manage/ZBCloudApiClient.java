/*
 * Builds its own component on the shared client component from ZBInitConfigManager and injects a
 * CloudApiModel into itself. ZBInitConfigManager must be constructed first, or the shared
 * component is null.
 */
package com.evratix.zhibosdk.manage;

import com.evratix.zhibosdk.di.component.DaggerZBCloudApiClientComponent;
import com.evratix.zhibosdk.model.CloudApiModel;

import javax.inject.Inject;

/**
 * The live server's cloud API.
 */
public class ZBCloudApiClient {

    @Inject
    CloudApiModel mCloudApiModel;

    public ZBCloudApiClient() {
        DaggerZBCloudApiClientComponent.builder()
                .clientComponent(ZBInitConfigManager.getClientComponent())
                .build()
                .inject(this);
    }
}
