/*
 * Binds LivePlayModel to a LivePlayModelImpl constructed over the ZBServiceManager taken from the
 * graph.
 */
package com.evratix.zhibosdk.di.module;

import com.evratix.zhibosdk.di.ActivityScope;
import com.evratix.zhibosdk.model.LivePlayModel;
import com.evratix.zhibosdk.model.api.service.ZBServiceManager;
import com.evratix.zhibosdk.model.imp.LivePlayModelImpl;

import dagger.Provides;

@dagger.Module
public class ZBPlayModule {

    /**
     * Activity scope keeps one LivePlayModel per component, which DaggerZBPlayClientComponent
     * achieves with ScopedProvider.
     */
    @ActivityScope
    @Provides
    LivePlayModel provideLivePlayModel(ZBServiceManager manager) {
        return new LivePlayModelImpl(manager);
    }

}
