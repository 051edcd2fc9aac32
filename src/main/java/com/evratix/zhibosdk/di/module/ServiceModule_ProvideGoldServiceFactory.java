/*
 * Factory for GoldService. Each get first takes Retrofit from retrofitProvider and then calls
 * ServiceModule.provideGoldService with it, so a new proxy comes from the current Retrofit on each
 * call. Nothing is cached here, and a null result is turned into a NullPointerException. The
 * static create wraps the module and the provider.
 */
package com.evratix.zhibosdk.di.module;

import com.evratix.zhibosdk.model.api.service.GoldService;

import retrofit2.Retrofit;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceModule_ProvideGoldServiceFactory implements Factory<GoldService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideGoldServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GoldService get() {
    GoldService provided = module.provideGoldService(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GoldService> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideGoldServiceFactory(module, retrofitProvider);
  }
}
