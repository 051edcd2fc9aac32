/*
 * Dagger module binding ConfigManagerModel to a ConfigManagerModelImpl built from the graph's
 * ServiceManager.
 */
package com.evratix.zhibolibrary.di.module;

import com.evratix.zhibolibrary.di.ActivityScope;
import com.evratix.zhibolibrary.model.ConfigManagerModel;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;
import com.evratix.zhibolibrary.model.impl.ConfigManagerModelImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class ConfigManagerModule {

    /**
     * Any component that installs this module must carry the same scope annotation, which gives
     * one model per scoped component.
     */
    @ActivityScope
    @Provides
    ConfigManagerModel provideConfigManagerModel(ServiceManager serviceManager) {
        return new ConfigManagerModelImpl(serviceManager);
    }
}
