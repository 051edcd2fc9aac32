/*
 * Dagger module that hands out the StarExchangeView passed to its constructor and a
 * StarExchangeModelImpl wrapping the injected ServiceManager, both tagged @ActivityScope.
 */
package com.evratix.zhibolibrary.di.module;

import com.evratix.zhibolibrary.di.ActivityScope;
import com.evratix.zhibolibrary.model.StarExchangeModel;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;
import com.evratix.zhibolibrary.model.impl.StarExchangeModelImpl;
import com.evratix.zhibolibrary.ui.view.StarExchangeView;

import dagger.Provides;

@dagger.Module
public class StarExchangeModule {
    /**
     * Set once by the constructor and never changed; provideStarExchangeView returns it unchanged.
     */
    private StarExchangeView mView;

    public StarExchangeModule(StarExchangeView view) {
        mView = view;
    }

    @ActivityScope
    @Provides
    StarExchangeView provideStarExchangeView() {
        return mView;
    }

    @ActivityScope
    @Provides
    StarExchangeModel provideStarExchangeModel(ServiceManager serviceManager) {
        return new StarExchangeModelImpl(serviceManager);
    }
}
