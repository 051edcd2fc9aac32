/*
 * Dagger factory that returns the view held by the HomeModule on each get.
 */
package com.evratix.zhibolibrary.di.module;

import com.evratix.zhibolibrary.ui.view.HomeView;

import dagger.internal.Factory;

public final class HomeModule_ProvideHomeViewFactory implements Factory<HomeView> {
  private final HomeModule module;

  public HomeModule_ProvideHomeViewFactory(HomeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HomeView get() {
    HomeView provided = module.provideHomeView();
    // A module built with a null view throws a NullPointerException here, on first injection.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<HomeView> create(HomeModule module) {
    return new HomeModule_ProvideHomeViewFactory(module);
  }
}
