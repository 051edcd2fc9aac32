/*
 * Wires the dependencies a ZBStreamingClient needs: a PublishModel that ZBStremingModule builds
 * from the ZBServiceManager, and a Context, both coming from a ClientComponent that must be
 * supplied. Use builder(), set clientComponent, call build(), then pass clients to inject.
 * initialize creates the providers so that each one exists before anything that consumes it.
 * Because the model provider is scoped, all clients injected through one component instance
 * receive the same PublishModel.
 */
package com.evratix.zhibosdk.di.component;

import android.content.Context;

import com.evratix.zhibosdk.di.module.ZBStremingModule;
import com.evratix.zhibosdk.di.module.ZBStremingModule_ProvidePublishModelFactory;
import com.evratix.zhibosdk.manage.ZBStreamingClient;
import com.evratix.zhibosdk.manage.ZBStreamingClient_MembersInjector;
import com.evratix.zhibosdk.model.PublishModel;
import com.evratix.zhibosdk.model.api.service.ZBServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerZBStreamingClientComponent implements ZBStreamingClientComponent {
  private Provider<ZBServiceManager> serviceManagerProvider;

  private Provider<PublishModel> providePublishModelProvider;

  private Provider<Context> contextProvider;

  private MembersInjector<ZBStreamingClient> zBStreamingClientMembersInjector;

  private DaggerZBStreamingClientComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * serviceManagerProvider has to exist before the PublishModel factory is built, since that
   * factory stores the reference, and both providers must exist before the members injector is
   * created from them.
   */
  private void initialize(final Builder builder) {

    this.serviceManagerProvider = new Factory<ZBServiceManager>() {
      private final ClientComponent clientComponent = builder.clientComponent;

      @Override
      public ZBServiceManager get() {
        // The ZBServiceManager is fetched from ClientComponent on each call, and a null is
        // rejected here rather than handed to the module.
        ZBServiceManager provided = clientComponent.serviceManager();
        if (provided == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // The scoped wrapper calls the module factory only once, so later requests get the cached
    // PublishModel.
    this.providePublishModelProvider =
        ScopedProvider.create(
            ZBStremingModule_ProvidePublishModelFactory.create(
                builder.zBStremingModule, serviceManagerProvider));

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

    this.zBStreamingClientMembersInjector =
        ZBStreamingClient_MembersInjector.create(
            providePublishModelProvider,
            contextProvider);
  }

  @Override
  public void inject(ZBStreamingClient zbStreamingClient) {
    // Injecting again through the same component reuses the cached PublishModel, but it asks
    // ClientComponent afresh for the Context.
    zBStreamingClientMembersInjector.injectMembers(zbStreamingClient);
  }

  public static final class Builder {

    private ZBStremingModule zBStremingModule;

    private ClientComponent clientComponent;

    private Builder() {}

    public ZBStreamingClientComponent build() {

      // A default ZBStremingModule is made when none was set, whereas clientComponent has no
      // default and its absence throws.
      if (zBStremingModule == null) {
        this.zBStremingModule = new ZBStremingModule();
      }
      if (clientComponent == null) {
        throw new IllegalStateException("clientComponent must be set");
      }
      return new DaggerZBStreamingClientComponent(this);
    }

    public Builder zBStremingModule(ZBStremingModule zBStremingModule) {

      if (zBStremingModule == null) {
        throw new NullPointerException("zBStremingModule");
      }
      this.zBStremingModule = zBStremingModule;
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
