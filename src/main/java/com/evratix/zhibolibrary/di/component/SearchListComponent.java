/*
 * Injects a SearchListHolder row using UserHomeModule, the same module that serves
 * GoldRankListHolderComponent, plus ClientComponent dependencies.
 */
package com.evratix.zhibolibrary.di.component;

import com.evratix.zhibolibrary.di.ActivityScope;
import com.evratix.zhibolibrary.di.module.UserHomeModule;
import com.evratix.zhibolibrary.ui.holder.SearchListHolder;

import dagger.Component;

/**
 * 搜索列表
 */
@ActivityScope
@Component(dependencies = ClientComponent.class, modules = UserHomeModule.class)
public interface SearchListComponent {

    void inject(SearchListHolder searchListHolder);
}
