/*
 * Supplies a UserHomeModel by passing the ServiceManager from its provider to
 * UserHomeModule.provideUserHomeModel on each get(); the factory caches nothing between calls.
 */
package com.evratix.zhibolibrary.di.module;

import com.evratix.zhibolibrary.model.UserHomeModel;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserHomeModule_ProvideUserHomeModelFactory implements Factory<UserHomeModel> {
  private final UserHomeModule module;

  private final Provider<ServiceManager> managerProvider;

  public UserHomeModule_ProvideUserHomeModelFactory(
      UserHomeModule module, Provider<ServiceManager> managerProvider) {
    assert module != null;
    this.module = module;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override
  public UserHomeModel get() {
    UserHomeModel provided = module.provideUserHomeModel(managerProvider.get());
    // The module must return a model; a null is reported as a NullPointerException with the
    // @Provides message instead of being injected.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UserHomeModel> create(
      UserHomeModule module, Provider<ServiceManager> managerProvider) {
    return new UserHomeModule_ProvideUserHomeModelFactory(module, managerProvider);
  }
}
