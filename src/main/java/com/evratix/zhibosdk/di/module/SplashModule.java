/*
 * Binds SplashModel to a SplashModelImpl built around the ZBServiceManager that the component
 * graph supplies.
 */
package com.evratix.zhibosdk.di.module;

import com.evratix.zhibosdk.di.ActivityScope;
import com.evratix.zhibosdk.model.SplashModel;
import com.evratix.zhibosdk.model.api.service.ZBServiceManager;
import com.evratix.zhibosdk.model.imp.SplashModelImpl;

import dagger.Provides;

@dagger.Module
public class SplashModule {

    /**
     * Activity scope gives one model per component instance.
     */
    @ActivityScope
    @Provides
    SplashModel provideSplashModel(ZBServiceManager manager) {
        return new SplashModelImpl(manager);
    }

}
