/*
 * Declares an activity-scoped component that injects ZBCloudApiClient, with ZBCloudApiModule
 * making CloudApiModel from the ZBServiceManager that ClientComponent exposes.
 */
package com.evratix.zhibosdk.di.component;

import com.evratix.zhibosdk.di.ActivityScope;
import com.evratix.zhibosdk.di.module.ZBCloudApiModule;
import com.evratix.zhibosdk.manage.ZBCloudApiClient;

import dagger.Component;

@ActivityScope
@Component(dependencies = ClientComponent.class, modules = {ZBCloudApiModule.class})
public interface ZBCloudApiClientComponent {
    void inject(ZBCloudApiClient client);
}
