/*
 * Builds the app-wide network services: each API interface becomes a Retrofit proxy, an ImService
 * wraps the WebSocket, and ServiceManager bundles all six. Every binding is @Singleton, so a
 * component of that scope makes each one once and shares it, and ServiceManager is built only
 * after the services it takes. Retrofit and WebSocket come from elsewhere in the component.
 */
package com.evratix.zhibolibrary.di.module;

import com.evratix.imsdk.de.tavendo.autobahn.WebSocket;
import com.evratix.imsdk.service.ImService;
import com.evratix.zhibolibrary.model.api.service.CommonService;
import com.evratix.zhibolibrary.model.api.service.GoldService;
import com.evratix.zhibolibrary.model.api.service.LiveService;
import com.evratix.zhibolibrary.model.api.service.SearchService;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;
import com.evratix.zhibolibrary.model.api.service.UserService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module
public class ServiceModule {

    @Singleton
    @Provides
    CommonService provideCommonService(Retrofit retrofit) {
        // retrofit.create returns a proxy whose methods become HTTP calls described by the
        // interface's annotations, with paths resolved against the Retrofit base URL.
        return retrofit.create(CommonService.class);
    }

    @Singleton
    @Provides
    LiveService provideLiveService(Retrofit retrofit) {
        return retrofit.create(LiveService.class);
    }

    @Singleton
    @Provides
    SearchService provideSearchService(Retrofit retrofit) {
        return retrofit.create(SearchService.class);
    }

    @Singleton
    @Provides
    UserService provideUserService(Retrofit retrofit) {
        return retrofit.create(UserService.class);
    }

    @Singleton
    @Provides
    GoldService provideGoldService(Retrofit retrofit) {
        return retrofit.create(GoldService.class);
    }

    @Singleton
    @Provides
    ImService provideImService(WebSocket webSocket) {
        // ImService is built directly on the injected WebSocket rather than through Retrofit.
        return new ImService(webSocket);
    }

    @Singleton
    @Provides
    ServiceManager provideServiceManager(CommonService commonService, LiveService liveService,
                                         SearchService searchService, UserService userService,
                                         ImService imService, GoldService goldService) {
        return new ServiceManager(commonService, liveService, searchService, userService, imService, goldService);
    }
}
