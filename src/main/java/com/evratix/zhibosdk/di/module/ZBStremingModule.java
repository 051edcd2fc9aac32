/*
 * Binds PublishModel to a PublishModelImpl constructed from the ZBServiceManager supplied by the
 * component graph.
 */
package com.evratix.zhibosdk.di.module;

import com.evratix.zhibosdk.di.ActivityScope;
import com.evratix.zhibosdk.model.PublishModel;
import com.evratix.zhibosdk.model.api.service.ZBServiceManager;
import com.evratix.zhibosdk.model.imp.PublishModelImpl;

import dagger.Provides;

@dagger.Module
public class ZBStremingModule {

    /**
     * Activity scope keeps one PublishModel per component, which DaggerZBStreamingClientComponent
     * achieves with ScopedProvider.
     */
    @ActivityScope
    @Provides
    PublishModel providePublishModel(ZBServiceManager manager) {
        return new PublishModelImpl(manager);
    }

}
