/*
 * Dagger module for the publish screen. It hands back the constructor's view as PublishCoreView,
 * builds a PublishCoreModelImpl from the graph's ServiceManager and makes a new SharePolicy, all
 * under @ActivityScope.
 */
package com.evratix.zhibolibrary.di.module;

import com.evratix.zhibolibrary.app.policy.SharePolicy;
import com.evratix.zhibolibrary.di.ActivityScope;
import com.evratix.zhibolibrary.model.PublishCoreModel;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;
import com.evratix.zhibolibrary.model.impl.PublishCoreModelImpl;
import com.evratix.zhibolibrary.ui.view.PublishCoreView;

import dagger.Module;
import dagger.Provides;

@Module
public class PublishCoreModule {
    private PublishCoreView mView;

    /**
     * The view is stored unchecked; a null one fails in its factory.
     */
    public PublishCoreModule(PublishCoreView view) {
        mView = view;
    }

    @ActivityScope
    @Provides
    PublishCoreModel providePublishCoreModel(ServiceManager manager) {
        return new PublishCoreModelImpl(manager);
    }

    @ActivityScope
    @Provides
    PublishCoreView providePublishCoreView() {
        return mView;
    }

    /**
     * A component that also installs EndStreamModule would bind SharePolicy twice, which Dagger
     * rejects.
     */
    @ActivityScope
    @Provides
    SharePolicy provideSharePolicy() {
        return new SharePolicy();
    }
}
