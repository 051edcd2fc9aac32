/*
 * Supplies the user home screen: the view passed to the constructor, a UserHomeModel built on the
 * shared ServiceManager, and a new SharePolicy, each marked @ActivityScope so one component reuses
 * them.
 */
package com.evratix.zhibolibrary.di.module;

import com.evratix.zhibolibrary.app.policy.SharePolicy;
import com.evratix.zhibolibrary.di.ActivityScope;
import com.evratix.zhibolibrary.model.UserHomeModel;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;
import com.evratix.zhibolibrary.model.impl.UserHomeModelImpl;
import com.evratix.zhibolibrary.ui.view.UserHomeView;

import dagger.Module;
import dagger.Provides;

@Module
public class UserHomeModule {
    private UserHomeView mView;

    public UserHomeModule(UserHomeView view) {
        mView = view;
    }

    @ActivityScope
    @Provides
    UserHomeModel provideUserHomeModel(ServiceManager manager) {
        return new UserHomeModelImpl(manager);
    }

    @ActivityScope
    @Provides
    UserHomeView provideUserHomeView() {
        // Returned exactly as passed in; a null view fails in the factory's null check, not here.
        return mView;
    }

    @ActivityScope
    @Provides
    SharePolicy provideSharePolicy() {
        return new SharePolicy();
    }
}
