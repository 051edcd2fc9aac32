/*
 * Activity-scoped component that uses LivePlayModule bindings plus ClientComponent dependencies to
 * fill the injected members of ZBLLivePlayActivity.
 */
package com.evratix.zhibolibrary.di.component;

import com.evratix.zhibolibrary.di.ActivityScope;
import com.evratix.zhibolibrary.di.module.LivePlayModule;
import com.evratix.zhibolibrary.ui.activity.ZBLLivePlayActivity;

import dagger.Component;

/**
 * 播放直播
 */
@ActivityScope
@Component(dependencies = ClientComponent.class, modules = LivePlayModule.class)
public interface LivePlayComponent {

    void inject(ZBLLivePlayActivity livePlayActivity);
}
