/*
 * Dagger factory for the OkHttp client. Each get calls provideClient, which builds a new
 * OkHttpClient, so this factory keeps no instance of its own. A null result throws
 * NullPointerException.
 */
package com.evratix.zhibosdk.di.module;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;

public final class ClientModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final ClientModule module;

  public ClientModule_ProvideClientFactory(ClientModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    OkHttpClient provided = module.provideClient();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpClient> create(ClientModule module) {
    return new ClientModule_ProvideClientFactory(module);
  }
}
