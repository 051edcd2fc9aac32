/*
 * Dagger factory for the application context. Each get calls
 * ClientModule.provideApplicationContext again and turns a null result into a NullPointerException
 * instead of passing it on. The static create builds a factory for the given module.
 */
package com.evratix.zhibosdk.di.module;

import android.content.Context;

import dagger.internal.Factory;

public final class ClientModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final ClientModule module;

  public ClientModule_ProvideApplicationContextFactory(ClientModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    Context provided = module.provideApplicationContext();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Context> create(ClientModule module) {
    return new ClientModule_ProvideApplicationContextFactory(module);
  }
}
