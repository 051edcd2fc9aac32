/*
 * Dagger module that keeps the SearchTabView given at construction and, under @ActivityScope,
 * provides that view plus a SearchTabModelImpl built from the injected ServiceManager.
 */
package com.evratix.zhibolibrary.di.module;

import com.evratix.zhibolibrary.di.ActivityScope;
import com.evratix.zhibolibrary.model.SearchTabModel;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;
import com.evratix.zhibolibrary.model.impl.SearchTabModelImpl;
import com.evratix.zhibolibrary.ui.view.SearchTabView;

import dagger.Provides;

@dagger.Module
public class SearchTabModule {
    private SearchTabView mView;

    public SearchTabModule(SearchTabView view) {
        mView = view;
    }

    @ActivityScope
    @Provides
    SearchTabView provideSearchTabView() {
        return mView;
    }

    @ActivityScope
    @Provides
    SearchTabModel provideSearchTabModel(ServiceManager serviceManager) {
        // Dagger supplies the ServiceManager argument, and the model is built from it alone.
        return new SearchTabModelImpl(serviceManager);
    }
}
