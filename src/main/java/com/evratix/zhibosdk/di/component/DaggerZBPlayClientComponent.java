/*
 * Builds the object graph that fills a ZBPlayClient's injected members: a LivePlayModel made by
 * ZBPlayModule from the ZBServiceManager, plus a Context, both drawn from a required
 * ClientComponent. Callers start with builder(), must set clientComponent before build(), and then
 * call inject on each client. initialize wires the providers in dependency order. The model
 * provider is scoped, so every client injected by one component instance shares one LivePlayModel.
 */
package com.evratix.zhibosdk.di.component;

import android.content.Context;

import com.evratix.zhibosdk.di.module.ZBPlayModule;
import com.evratix.zhibosdk.di.module.ZBPlayModule_ProvideLivePlayModelFactory;
import com.evratix.zhibosdk.manage.ZBPlayClient;
import com.evratix.zhibosdk.manage.ZBPlayClient_MembersInjector;
import com.evratix.zhibosdk.model.LivePlayModel;
import com.evratix.zhibosdk.model.api.service.ZBServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerZBPlayClientComponent implements ZBPlayClientComponent {
  private Provider<ZBServiceManager> serviceManagerProvider;

  private Provider<LivePlayModel> provideLivePlayModelProvider;

  private Provider<Context> contextProvider;

  private MembersInjector<ZBPlayClient> zBPlayClientMembersInjector;

  private DaggerZBPlayClientComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. serviceManagerProvider must be assigned before the model factory is
   * created, because that factory keeps the provider reference it is handed, and the members
   * injector needs both providers already set.
   */
  private void initialize(final Builder builder) {

    this.serviceManagerProvider = new Factory<ZBServiceManager>() {
      private final ClientComponent clientComponent = builder.clientComponent;

      @Override
      public ZBServiceManager get() {
        // Asks the ClientComponent on every call, with nothing cached, and a null result fails at
        // once instead of reaching the model.
        ZBServiceManager provided = clientComponent.serviceManager();
        if (provided == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // ScopedProvider makes the first get() build the model through the module, and later calls
    // return that same instance for the life of this component.
    this.provideLivePlayModelProvider =
        ScopedProvider.create(
            ZBPlayModule_ProvideLivePlayModelFactory.create(
                builder.zBPlayModule, serviceManagerProvider));

    this.contextProvider = new Factory<Context>() {
      private final ClientComponent clientComponent = builder.clientComponent;

      @Override
      public Context get() {
        Context provided = clientComponent.context();
        if (provided == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.zBPlayClientMembersInjector =
        ZBPlayClient_MembersInjector.create(
            provideLivePlayModelProvider,
            contextProvider);
  }

  @Override
  public void inject(ZBPlayClient zbPlayClient) {
    zBPlayClientMembersInjector.injectMembers(zbPlayClient);
  }

  public static final class Builder {

    private ZBPlayModule zBPlayModule;

    private ClientComponent clientComponent;

    private Builder() {}

    public ZBPlayClientComponent build() {

      // ZBPlayModule falls back to a default instance when none was supplied, while a missing
      // clientComponent stops the build.
      if (zBPlayModule == null) {
        this.zBPlayModule = new ZBPlayModule();
      }
      if (clientComponent == null) {
        throw new IllegalStateException("clientComponent must be set");
      }
      return new DaggerZBPlayClientComponent(this);
    }

    public Builder zBPlayModule(ZBPlayModule zBPlayModule) {

      if (zBPlayModule == null) {
        throw new NullPointerException("zBPlayModule");
      }
      this.zBPlayModule = zBPlayModule;
      return this;
    }

    public Builder clientComponent(ClientComponent clientComponent) {
      if (clientComponent == null) {
        throw new NullPointerException("clientComponent");
      }
      this.clientComponent = clientComponent;
      return this;
    }
  }
}
