/*
 * Injects a ZBCloudApiClient with a CloudApiModel whose service manager comes from a parent
 * ClientComponent. initialize wraps the parent lookup as a provider, builds the cached model from
 * it, and then creates the injector. As a result, every client injected by one instance of this
 * component receives the same model. The Builder requires the parent component and defaults the
 * module.
 */
package com.evratix.zhibosdk.di.component;

import com.evratix.zhibosdk.di.module.ZBCloudApiModule;
import com.evratix.zhibosdk.di.module.ZBCloudApiModule_ProvideCloudApiModelFactory;
import com.evratix.zhibosdk.manage.ZBCloudApiClient;
import com.evratix.zhibosdk.manage.ZBCloudApiClient_MembersInjector;
import com.evratix.zhibosdk.model.CloudApiModel;
import com.evratix.zhibosdk.model.api.service.ZBServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerZBCloudApiClientComponent implements ZBCloudApiClientComponent {
  private MembersInjector<ZBCloudApiClient> zBCloudApiClientMembersInjector;

  private Provider<ZBServiceManager> serviceManagerProvider;

  private Provider<CloudApiModel> provideCloudApiModelProvider;

  private DaggerZBCloudApiClientComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Delegates each get() to the parent's serviceManager() with no caching of its own, and turns
    // a null result into an immediate NullPointerException.
    this.serviceManagerProvider =
        new Factory<ZBServiceManager>() {
          // Captured when initialize runs, so later Builder calls cannot swap the parent for this
          // instance.
          private final ClientComponent clientComponent = builder.clientComponent;

          @Override
          public ZBServiceManager get() {
            ZBServiceManager provided = clientComponent.serviceManager();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Order matters: this factory takes serviceManagerProvider, which must already be assigned;
    // ScopedProvider then keeps the first model it creates.
    this.provideCloudApiModelProvider =
        ScopedProvider.create(
            ZBCloudApiModule_ProvideCloudApiModelFactory.create(
                builder.zBCloudApiModule, serviceManagerProvider));

    // The injector receives only the model provider, so the service manager is not injected into
    // the client directly.
    this.zBCloudApiClientMembersInjector =
        ZBCloudApiClient_MembersInjector.create(provideCloudApiModelProvider);
  }

  @Override
  public void inject(ZBCloudApiClient zbCloudApiClient) {
    zBCloudApiClientMembersInjector.injectMembers(zbCloudApiClient);
  }

  public static final class Builder {
    private ZBCloudApiModule zBCloudApiModule;

    private ClientComponent clientComponent;

    private Builder() {}

    /**
     * A null module is replaced with a default ZBCloudApiModule, while a missing parent component
     * throws IllegalStateException because nothing else here supplies the service manager.
     */
    public ZBCloudApiClientComponent build() {
      if (zBCloudApiModule == null) {
        this.zBCloudApiModule = new ZBCloudApiModule();
      }
      if (clientComponent == null) {
        throw new IllegalStateException("clientComponent must be set");
      }
      return new DaggerZBCloudApiClientComponent(this);
    }

    public Builder zBCloudApiModule(ZBCloudApiModule zBCloudApiModule) {
      if (zBCloudApiModule == null) {
        throw new NullPointerException("zBCloudApiModule");
      }
      this.zBCloudApiModule = zBCloudApiModule;
      return this;
    }

    /**
     * Rejects null immediately, so build only has to check whether a parent was ever set.
     */
    public Builder clientComponent(ClientComponent clientComponent) {
      if (clientComponent == null) {
        throw new NullPointerException("clientComponent");
      }
      this.clientComponent = clientComponent;
      return this;
    }
  }
}
