/*
 * Dagger module for the gold rank screen. It hands back the constructor's view as GoldRankView and
 * builds a GoldRankModelImpl from the graph's ServiceManager, both under @ActivityScope.
 */
package com.evratix.zhibolibrary.di.module;

import com.evratix.zhibolibrary.di.ActivityScope;
import com.evratix.zhibolibrary.model.GoldRankModel;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;
import com.evratix.zhibolibrary.model.impl.GoldRankModelImpl;
import com.evratix.zhibolibrary.ui.view.GoldRankView;

import dagger.Module;
import dagger.Provides;

@Module
public class GoldRankModule {
    private GoldRankView mView;

    /**
     * The view is kept as given; a null one fails later, in its factory.
     */
    public GoldRankModule(GoldRankView view) {
        mView = view;
    }

    @ActivityScope
    @Provides
    GoldRankView provideGoldRankView() {
        return mView;
    }

    @ActivityScope
    @Provides
    GoldRankModel provideGoldRankModel(ServiceManager serviceManager) {
        return new GoldRankModelImpl(serviceManager);
    }
}
