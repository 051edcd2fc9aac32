/*
 * Supplies the publish screen's objects to an activity-scoped component: the three views given to
 * the constructor, a PublishModel built on the shared ServiceManager, and a new SharePolicy. The
 * views are held here and handed back unchanged, so they must be passed in before the component
 * asks for them.
 */
package com.evratix.zhibolibrary.di.module;

import com.evratix.zhibolibrary.app.policy.SharePolicy;
import com.evratix.zhibolibrary.di.ActivityScope;
import com.evratix.zhibolibrary.model.PublishModel;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;
import com.evratix.zhibolibrary.model.impl.PublishModelImpl;
import com.evratix.zhibolibrary.ui.view.PublishView;
import com.evratix.zhibolibrary.ui.view.PublishCoreView;
import com.evratix.zhibolibrary.ui.view.CameraView;

import dagger.Module;
import dagger.Provides;

@Module
public class PublishModule {
    private PublishView mView;
    private PublishCoreView mPublishCoreView;
    private CameraView mCameraView;

    public PublishModule(PublishView view, PublishCoreView publishCoreView, CameraView cameraView) {
        mView = view;
        mPublishCoreView = publishCoreView;
        mCameraView = cameraView;
    }

    /**
     * ServiceManager comes from the component's other bindings, and with the scope one component
     * reuses a single model.
     */
    @ActivityScope
    @Provides
    PublishModel providePublishModel(ServiceManager manager) {
        return new PublishModelImpl(manager);
    }

    @ActivityScope
    @Provides
    PublishView providePublishView() {
        return mView;
    }

    @ActivityScope
    @Provides
    PublishCoreView providePublishCoreView() {
        return mPublishCoreView;
    }

    @ActivityScope
    @Provides
    CameraView provideCameraView() {
        return mCameraView;
    }

    @ActivityScope
    @Provides
    SharePolicy provideSharePolicy() {
        return new SharePolicy();
    }
}
