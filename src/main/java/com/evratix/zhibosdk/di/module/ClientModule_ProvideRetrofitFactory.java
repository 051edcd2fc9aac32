/*
 * Dagger factory for Retrofit. On every get it asks clientProvider for the OkHttpClient and passes
 * it to ClientModule.provideRetrofit. It keeps no instance of its own, and a null Retrofit throws
 * NullPointerException instead of reaching the caller.
 */
package com.evratix.zhibosdk.di.module;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ClientModule module;

  private final Provider<OkHttpClient> clientProvider;

  public ClientModule_ProvideRetrofitFactory(ClientModule module, Provider<OkHttpClient> clientProvider) {
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is fetched before provideRetrofit runs, so a failure in the client's provider
    // shows up here first.
    Retrofit provided = module.provideRetrofit(clientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Retrofit> create(ClientModule module, Provider<OkHttpClient> clientProvider) {
    return new ClientModule_ProvideRetrofitFactory(module, clientProvider);
  }
}
