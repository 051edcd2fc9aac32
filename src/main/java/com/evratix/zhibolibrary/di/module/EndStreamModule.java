/*
 * Dagger module for the end-of-stream screen. It hands back the view passed to the constructor as
 * EndStreamView, builds an EndStreamModelImpl from the graph's ServiceManager and makes a new
 * SharePolicy, all three under @ActivityScope.
 */
package com.evratix.zhibolibrary.di.module;

import com.evratix.zhibolibrary.app.policy.SharePolicy;
import com.evratix.zhibolibrary.di.ActivityScope;
import com.evratix.zhibolibrary.model.EndStreamModel;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;
import com.evratix.zhibolibrary.model.impl.EndStreamModelImpl;
import com.evratix.zhibolibrary.ui.view.EndStreamView;

import dagger.Module;
import dagger.Provides;

@Module
public class EndStreamModule {
    private EndStreamView mView;

    /**
     * The view must be non-null; its factory throws when it returns null.
     */
    public EndStreamModule(EndStreamView view) {
        mView = view;
    }

    @ActivityScope
    @Provides
    EndStreamModel provideEndStreamModel(ServiceManager manager) {
        return new EndStreamModelImpl(manager);
    }

    @ActivityScope
    @Provides
    EndStreamView provideEndStreamView() {
        return mView;
    }

    @ActivityScope
    @Provides
    SharePolicy provideSharePolicy() {
        return new SharePolicy();
    }
}
