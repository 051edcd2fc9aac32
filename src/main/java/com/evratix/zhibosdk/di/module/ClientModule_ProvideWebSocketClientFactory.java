/*
 * Dagger factory for the WebSocket. Each get calls ClientModule.provideWebSocketClient, which
 * constructs a new WebSocket, so this class holds no socket itself. A null result becomes a
 * NullPointerException. The static create builds a factory for the given module.
 */
package com.evratix.zhibosdk.di.module;

import com.evratix.imsdk.de.tavendo.autobahn.WebSocket;

import dagger.internal.Factory;

public final class ClientModule_ProvideWebSocketClientFactory implements Factory<WebSocket> {
  private final ClientModule module;

  public ClientModule_ProvideWebSocketClientFactory(ClientModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public WebSocket get() {
    WebSocket provided = module.provideWebSocketClient();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<WebSocket> create(ClientModule module) {
    return new ClientModule_ProvideWebSocketClientFactory(module);
  }
}
