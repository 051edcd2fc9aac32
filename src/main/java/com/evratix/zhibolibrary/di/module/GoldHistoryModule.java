/*
 * Dagger module for the gold history screen. It hands back the constructor's view as
 * GoldHistoryView and builds a GoldHistoryModelImpl from the graph's ServiceManager, both under
 * @ActivityScope.
 */
package com.evratix.zhibolibrary.di.module;

import com.evratix.zhibolibrary.di.ActivityScope;
import com.evratix.zhibolibrary.model.GoldHistoryModel;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;
import com.evratix.zhibolibrary.model.impl.GoldHistoryModelImpl;
import com.evratix.zhibolibrary.ui.view.GoldHistoryView;

import dagger.Module;
import dagger.Provides;

@Module
public class GoldHistoryModule {
    private GoldHistoryView mView;

    /**
     * The view is stored as given; a null one shows up only when its factory is called.
     */
    public GoldHistoryModule(GoldHistoryView view) {
        mView = view;
    }

    @ActivityScope
    @Provides
    GoldHistoryView provideGoldHistoryView() {
        return mView;
    }

    @ActivityScope
    @Provides
    GoldHistoryModel provideGoldHistoryModel(ServiceManager serviceManager) {
        return new GoldHistoryModelImpl(serviceManager);
    }
}
