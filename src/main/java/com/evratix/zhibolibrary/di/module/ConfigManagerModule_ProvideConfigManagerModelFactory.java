/*
 * Dagger factory that fetches a ServiceManager from its provider on each get and hands it to
 * provideConfigManagerModel, returning the new model. It stores only the module and provider given
 * at construction and caches no result, so on its own it does not give one model per scope.
 */
package com.evratix.zhibolibrary.di.module;

import com.evratix.zhibolibrary.model.ConfigManagerModel;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigManagerModule_ProvideConfigManagerModelFactory implements Factory<ConfigManagerModel> {
  private final ConfigManagerModule module;

  private final Provider<ServiceManager> managerProvider;

  public ConfigManagerModule_ProvideConfigManagerModelFactory(
      ConfigManagerModule module, Provider<ServiceManager> managerProvider) {
    assert module != null;
    this.module = module;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override
  public ConfigManagerModel get() {
    ConfigManagerModel provided = module.provideConfigManagerModel(managerProvider.get());
    // A null model stops injection here with a NullPointerException rather than passing null on.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ConfigManagerModel> create(
      ConfigManagerModule module, Provider<ServiceManager> managerProvider) {
    return new ConfigManagerModule_ProvideConfigManagerModelFactory(module, managerProvider);
  }
}
