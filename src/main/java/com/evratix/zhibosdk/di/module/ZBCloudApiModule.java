/*
 * Binds CloudApiModel to a CloudApiModelImpl wrapping the ZBServiceManager obtained from the
 * dependency graph.
 */
package com.evratix.zhibosdk.di.module;

import com.evratix.zhibosdk.di.ActivityScope;
import com.evratix.zhibosdk.model.CloudApiModel;
import com.evratix.zhibosdk.model.api.service.ZBServiceManager;
import com.evratix.zhibosdk.model.imp.CloudApiModelImpl;

import dagger.Provides;

@dagger.Module
public class ZBCloudApiModule {

    /**
     * Under activity scope, each component instance keeps a single CloudApiModel.
     */
    @ActivityScope
    @Provides
    CloudApiModel provideCloudApiModel(ZBServiceManager manager) {
        return new CloudApiModelImpl(manager);
    }

}
