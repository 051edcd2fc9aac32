/*
 * Dagger Factory for StarExchangeModel: get() asks the ServiceManager provider for a manager and
 * hands it to StarExchangeModule.provideStarExchangeModel, which wraps it in a new
 * StarExchangeModelImpl. It returns that model or throws if it is null.
 */
package com.evratix.zhibolibrary.di.module;

import com.evratix.zhibolibrary.model.StarExchangeModel;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StarExchangeModule_ProvideStarExchangeModelFactory
    implements Factory<StarExchangeModel> {
  private final StarExchangeModule module;

  private final Provider<ServiceManager> managerProvider;

  public StarExchangeModule_ProvideStarExchangeModelFactory(
      StarExchangeModule module, Provider<ServiceManager> managerProvider) {
    // These checks run only with assertions enabled.
    assert module != null;
    this.module = module;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override
  public StarExchangeModel get() {
    StarExchangeModel provided = module.provideStarExchangeModel(managerProvider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point equivalent to the constructor, taking the module and provider in the same
   * order.
   */
  public static Factory<StarExchangeModel> create(
      StarExchangeModule module, Provider<ServiceManager> managerProvider) {
    return new StarExchangeModule_ProvideStarExchangeModelFactory(module, managerProvider);
  }
}
