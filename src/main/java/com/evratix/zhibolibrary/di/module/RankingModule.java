/*
 * Dagger module that holds the RankingView passed to its constructor and, under @ActivityScope,
 * provides it together with a RankingModeImpl built on the injected ServiceManager.
 */
package com.evratix.zhibolibrary.di.module;

import com.evratix.zhibolibrary.di.ActivityScope;
import com.evratix.zhibolibrary.model.RankingModel;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;
import com.evratix.zhibolibrary.model.impl.RankingModeImpl;
import com.evratix.zhibolibrary.ui.view.RankingView;

import dagger.Provides;

@dagger.Module
public class RankingModule {
    private RankingView mView;
    public RankingModule(RankingView view) {
        mView = view;
    }

    @ActivityScope
    @Provides
    RankingView provideRankingView(){
        // Returns the same view instance on every call.
        return mView;
    }
    @ActivityScope
    @Provides
    RankingModel provideRankingModel(ServiceManager serviceManager){
        return new RankingModeImpl(serviceManager);
    }
}
