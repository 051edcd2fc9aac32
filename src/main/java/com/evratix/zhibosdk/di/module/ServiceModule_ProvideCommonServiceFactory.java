/*
 * Factory for ZBCommonService. Every get asks retrofitProvider for Retrofit and calls
 * ServiceModule.provideCommonService with it, so the service is made from whatever Retrofit the
 * provider returns at that moment. It keeps no instance of its own, and a null service throws
 * NullPointerException. The static create wraps a module and a provider.
 */
package com.evratix.zhibosdk.di.module;

import com.evratix.zhibosdk.model.api.service.ZBCommonService;

import retrofit2.Retrofit;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceModule_ProvideCommonServiceFactory implements Factory<ZBCommonService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideCommonServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ZBCommonService get() {
    ZBCommonService provided = module.provideCommonService(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ZBCommonService> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideCommonServiceFactory(module, retrofitProvider);
  }
}
