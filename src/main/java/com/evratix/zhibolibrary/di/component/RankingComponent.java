/*
 * Activity-scoped component that combines RankingModule bindings with ClientComponent dependencies
 * to inject ZBLRankingActivity.
 */
package com.evratix.zhibolibrary.di.component;

import com.evratix.zhibolibrary.di.ActivityScope;
import com.evratix.zhibolibrary.di.module.RankingModule;
import com.evratix.zhibolibrary.ui.activity.ZBLRankingActivity;

import dagger.Component;

/**
 * 排行榜
 */
@ActivityScope
@Component(dependencies = ClientComponent.class, modules = RankingModule.class)
public interface RankingComponent {

    void inject(ZBLRankingActivity rankingActivity);
}
