/*
 * Injects a GoldRankListHolder list row, not an activity, using UserHomeModule bindings together
 * with ClientComponent, while still carrying the activity scope.
 */
package com.evratix.zhibolibrary.di.component;

import com.evratix.zhibolibrary.di.ActivityScope;
import com.evratix.zhibolibrary.di.module.UserHomeModule;
import com.evratix.zhibolibrary.ui.holder.GoldRankListHolder;

import dagger.Component;

/**
 * 打赏排行榜 列表
 */
@ActivityScope
@Component(dependencies = ClientComponent.class, modules = UserHomeModule.class)
public interface GoldRankListHolderComponent {

    void inject(GoldRankListHolder goldRankListHolder);
}
