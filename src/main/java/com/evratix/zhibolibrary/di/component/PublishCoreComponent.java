/*
 * Injects ZBLPublishCoreFragment from two modules at once, PublishCoreModule and UserHomeModule,
 * with ClientComponent as the dependency. Both modules share the activity scope.
 */
package com.evratix.zhibolibrary.di.component;

import com.evratix.zhibolibrary.di.ActivityScope;
import com.evratix.zhibolibrary.di.module.PublishCoreModule;
import com.evratix.zhibolibrary.di.module.UserHomeModule;
import com.evratix.zhibolibrary.ui.fragment.ZBLPublishCoreFragment;

import dagger.Component;

/**
 * 推流core
 */
@ActivityScope
@Component(dependencies = ClientComponent.class,modules = {PublishCoreModule.class,UserHomeModule.class})
public interface PublishCoreComponent {

    void inject(ZBLPublishCoreFragment publishCoreFragment);

}
