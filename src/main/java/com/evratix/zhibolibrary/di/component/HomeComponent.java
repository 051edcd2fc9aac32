/*
 * Activity-scoped component that pairs ClientComponent dependencies with HomeModule bindings to
 * inject ZBLHomeActivity, the single target it declares.
 */
package com.evratix.zhibolibrary.di.component;

import com.evratix.zhibolibrary.di.ActivityScope;
import com.evratix.zhibolibrary.di.module.HomeModule;
import com.evratix.zhibolibrary.ui.activity.ZBLHomeActivity;

import dagger.Component;

/**
 * home
 */
@ActivityScope
@Component(dependencies = ClientComponent.class,modules = HomeModule.class)
public interface HomeComponent {

    void inject(ZBLHomeActivity indexActivity);
}
