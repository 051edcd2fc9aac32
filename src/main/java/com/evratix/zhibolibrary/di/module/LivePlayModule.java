/*
 * Dagger module for live playback. It holds three objects given at construction, a LivePlayView, a
 * PublishCoreView and a ZBLBaseFragment, and hands each back as is. It also builds a
 * LivePlayModelImpl from the graph's ServiceManager. All four bindings are @ActivityScope.
 */
package com.evratix.zhibolibrary.di.module;

import com.evratix.zhibolibrary.di.ActivityScope;
import com.evratix.zhibolibrary.model.LivePlayModel;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;
import com.evratix.zhibolibrary.model.impl.LivePlayModelImpl;
import com.evratix.zhibolibrary.ui.common.ZBLBaseFragment;
import com.evratix.zhibolibrary.ui.view.LivePlayView;
import com.evratix.zhibolibrary.ui.view.PublishCoreView;

import dagger.Module;
import dagger.Provides;

@Module
public class LivePlayModule {
    private LivePlayView mView;
    private PublishCoreView mPublishCoreView;
    private ZBLBaseFragment mFragment;

    /**
     * None of the three arguments is checked; a null one fails only in its factory.
     */
    public LivePlayModule(LivePlayView view, PublishCoreView publishCoreView, ZBLBaseFragment fragment) {
        mView = view;
        mPublishCoreView = publishCoreView;
        mFragment = fragment;
    }

    @ActivityScope
    @Provides
    LivePlayModel provideLivePlayModel(ServiceManager manager) {
        return new LivePlayModelImpl(manager);
    }

    @ActivityScope
    @Provides
    LivePlayView provideLivePlayView() {
        return mView;
    }

    /**
     * Installing this module together with PublishCoreModule in one component would bind
     * PublishCoreView twice, which Dagger rejects.
     */
    @ActivityScope
    @Provides
    PublishCoreView providePublishCoreView() {
        return mPublishCoreView;
    }

    @ActivityScope
    @Provides
    ZBLBaseFragment provideBaseFragment() {
        return mFragment;
    }
}
