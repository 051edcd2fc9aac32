/*
 * Dagger factory for HomeModel: each get pulls a ServiceManager from the provider and passes it to
 * provideHomeModel, which builds a new HomeModelImpl. Nothing is cached, so each call gives a
 * separate model. The constructor checks for null only when assertions are enabled.
 */
package com.evratix.zhibolibrary.di.module;

import com.evratix.zhibolibrary.model.HomeModel;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeModule_ProvideHomeModelFactory implements Factory<HomeModel> {
  private final HomeModule module;

  private final Provider<ServiceManager> managerProvider;

  public HomeModule_ProvideHomeModelFactory(
      HomeModule module, Provider<ServiceManager> managerProvider) {
    assert module != null;
    this.module = module;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override
  public HomeModel get() {
    HomeModel provided = module.provideHomeModel(managerProvider.get());
    // A null model is refused with a NullPointerException.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<HomeModel> create(
      HomeModule module, Provider<ServiceManager> managerProvider) {
    return new HomeModule_ProvideHomeModelFactory(module, managerProvider);
  }
}
