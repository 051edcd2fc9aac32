/*
 * Dagger factory for EndStreamModel: get asks the manager provider for a ServiceManager and passes
 * it to provideEndStreamModel, so each call builds a new EndStreamModelImpl. The constructor
 * asserts that both arguments are non-null, a check that runs only with assertions enabled.
 */
package com.evratix.zhibolibrary.di.module;

import com.evratix.zhibolibrary.model.EndStreamModel;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EndStreamModule_ProvideEndStreamModelFactory implements Factory<EndStreamModel> {
  private final EndStreamModule module;

  private final Provider<ServiceManager> managerProvider;

  public EndStreamModule_ProvideEndStreamModelFactory(EndStreamModule module, Provider<ServiceManager> managerProvider) {
    assert module != null;
    this.module = module;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override
  public EndStreamModel get() {
    EndStreamModel provided = module.provideEndStreamModel(managerProvider.get());
    // Null is not let through, since the provider method lacks @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<EndStreamModel> create(EndStreamModule module, Provider<ServiceManager> managerProvider) {
    return new EndStreamModule_ProvideEndStreamModelFactory(module, managerProvider);
  }
}
