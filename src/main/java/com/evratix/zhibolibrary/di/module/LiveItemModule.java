/*
 * Dagger module for a live item. It hands back the constructor's view and builds a
 * LiveItemModelImpl from both a ServiceManager and an OkHttpClient taken from the graph, all under
 * @ActivityScope.
 */
package com.evratix.zhibolibrary.di.module;

import com.evratix.zhibolibrary.di.ActivityScope;
import com.evratix.zhibolibrary.model.LiveItemModel;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;
import com.evratix.zhibolibrary.model.impl.LiveItemModelImpl;
import com.evratix.zhibolibrary.ui.view.LiveItemView;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

@Module
public class LiveItemModule {
    private LiveItemView mView;

    public LiveItemModule(LiveItemView view) {
        mView = view;
    }

    /**
     * Both parameters must have bindings in the component, or Dagger fails at build time.
     */
    @ActivityScope
    @Provides
    LiveItemModel provideLiveItemModel(ServiceManager serviceManager, OkHttpClient client) {
        return new LiveItemModelImpl(serviceManager, client);
    }

    @ActivityScope
    @Provides
    LiveItemView provideLiveItemView() {
        return mView;
    }
}
