/*
 * Activity-scoped component that injects ZBLLiveItemFragment from LiveItemModule and
 * ClientComponent, the same pairing SubscribeComponent uses for its fragment.
 */
package com.evratix.zhibolibrary.di.component;

import com.evratix.zhibolibrary.di.ActivityScope;
import com.evratix.zhibolibrary.di.module.LiveItemModule;
import com.evratix.zhibolibrary.ui.fragment.ZBLLiveItemFragment;

import dagger.Component;

/**
 * 直播title 页面
 */
@ActivityScope
@Component(dependencies = ClientComponent.class,modules = LiveItemModule.class)
public interface LiveItemComponent {

    void inject(ZBLLiveItemFragment liveItemFragment);
}
