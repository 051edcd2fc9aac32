/*
 * Activity-scoped component that uses SearchTabModule bindings and ClientComponent dependencies to
 * fill the injected members of ZBLSearchTabFragement.
 */
package com.evratix.zhibolibrary.di.component;

import com.evratix.zhibolibrary.di.ActivityScope;
import com.evratix.zhibolibrary.di.module.SearchTabModule;
import com.evratix.zhibolibrary.ui.fragment.ZBLSearchTabFragement;

import dagger.Component;

/**
 *     得到所有搜索信息
 */
@ActivityScope
@Component(dependencies = ClientComponent.class,modules = SearchTabModule.class)
public interface SearchTabComponent {

    void inject(ZBLSearchTabFragement searchTabFragement);
}
