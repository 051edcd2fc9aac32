/*
 * Dagger module for the home screen. It hands back the constructor's view as HomeView and builds a
 * HomeModelImpl from the graph's ServiceManager, both under @ActivityScope.
 */
package com.evratix.zhibolibrary.di.module;

import com.evratix.zhibolibrary.di.ActivityScope;
import com.evratix.zhibolibrary.model.HomeModel;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;
import com.evratix.zhibolibrary.model.impl.HomeModelImpl;
import com.evratix.zhibolibrary.ui.view.HomeView;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeModule {
    private HomeView mView;

    /**
     * A null view is accepted here and fails only in its factory.
     */
    public HomeModule(HomeView view) {
        mView = view;
    }

    @ActivityScope
    @Provides
    HomeView provideHomeView() {
        return mView;
    }

    @ActivityScope
    @Provides
    HomeModel provideHomeModel(ServiceManager serviceManager) {
        return new HomeModelImpl(serviceManager);
    }
}
