/*
 * Builds the API layer on top of the client singletons: four Retrofit interfaces created from the
 * one Retrofit, and an ImService on the shared WebSocket. provideServiceManager bundles all five
 * into one ZBServiceManager, from which the model implementations take their services, so it
 * depends on every other provider in this module.
 */
package com.evratix.zhibosdk.di.module;

import com.evratix.imsdk.de.tavendo.autobahn.WebSocket;
import com.evratix.imsdk.service.ImService;
import com.evratix.zhibosdk.model.api.service.GoldService;
import com.evratix.zhibosdk.model.api.service.LiveService;
import com.evratix.zhibosdk.model.api.service.VideoService;
import com.evratix.zhibosdk.model.api.service.ZBCommonService;
import com.evratix.zhibosdk.model.api.service.ZBServiceManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module
public class ServiceModule {

    @Singleton
    @Provides
    ZBCommonService provideCommonService(Retrofit retrofit) {
        // retrofit.create returns a proxy whose methods become HTTP calls through the intercepted
        // client. Interfaces that declare no methods, like the other three here, are still created
        // without error.
        return retrofit.create(ZBCommonService.class);
    }

    @Singleton
    @Provides
    LiveService provideLiveService(Retrofit retrofit) {
        return retrofit.create(LiveService.class);
    }

    @Singleton
    @Provides
    VideoService provideVideoService(Retrofit retrofit) {
        return retrofit.create(VideoService.class);
    }

    @Singleton
    @Provides
    GoldService provideGoldService(Retrofit retrofit) {
        return retrofit.create(GoldService.class);
    }

    @Singleton
    @Provides
    ImService provideImService(WebSocket webSocket) {
        return new ImService(webSocket);
    }

    @Singleton
    @Provides
    ZBServiceManager provideServiceManager(ZBCommonService commonService, LiveService liveService,
                                           VideoService videoService, GoldService goldService,
                                           ImService imService) {
        return new ZBServiceManager(commonService, liveService, videoService, goldService, imService);
    }
}
