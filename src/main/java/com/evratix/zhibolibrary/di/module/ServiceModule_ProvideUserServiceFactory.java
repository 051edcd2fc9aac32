/*
 * Returns the UserService built by ServiceModule.provideUserService from a Retrofit fetched
 * through the provider on each get().
 */
package com.evratix.zhibolibrary.di.module;

import com.evratix.zhibolibrary.model.api.service.UserService;

import retrofit2.Retrofit;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceModule_ProvideUserServiceFactory implements Factory<UserService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideUserServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    // Without enabled assertions these checks do nothing, and a null argument only fails once
    // get() dereferences it.
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserService get() {
    // This class keeps nothing between calls, so reuse of one UserService depends on the scope
    // around the factory.
    UserService provided = module.provideUserService(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UserService> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideUserServiceFactory(module, retrofitProvider);
  }
}
