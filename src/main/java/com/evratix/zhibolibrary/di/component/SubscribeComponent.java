/*
 * Declares the single injection target, ZBLSubscribeLiveFragment, served by LiveItemModule and
 * ClientComponent. DaggerSubscribeComponent implements it.
 */
package com.evratix.zhibolibrary.di.component;

import com.evratix.zhibolibrary.di.ActivityScope;
import com.evratix.zhibolibrary.di.module.LiveItemModule;
import com.evratix.zhibolibrary.ui.fragment.ZBLSubscribeLiveFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies = ClientComponent.class,modules = LiveItemModule.class)
public interface SubscribeComponent {

    void inject(ZBLSubscribeLiveFragment liveFragment);
}
