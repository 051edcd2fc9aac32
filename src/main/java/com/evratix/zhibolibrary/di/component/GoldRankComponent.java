/*
 * Activity-scoped component that combines ClientComponent dependencies with GoldRankModule
 * bindings to fill the injected members of ZBLGoldRankActivity.
 */
package com.evratix.zhibolibrary.di.component;

import com.evratix.zhibolibrary.di.ActivityScope;
import com.evratix.zhibolibrary.di.module.GoldRankModule;
import com.evratix.zhibolibrary.ui.activity.ZBLGoldRankActivity;

import dagger.Component;

/**
 * className:打赏排名  component
 */
@ActivityScope
@Component(dependencies = ClientComponent.class,modules = GoldRankModule.class)
public interface GoldRankComponent {

    void inject(ZBLGoldRankActivity rankActivity);

}
