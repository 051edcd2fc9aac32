/*
 * Wires a ZBInitConfigManager. The Builder collects a ClientComponent and a SplashModule, and
 * build checks them before constructing the component. Its initialize step chains three pieces: a
 * service-manager provider that reads from the ClientComponent, a scoped SplashModel provider
 * built on it, and a members injector that takes the SplashModel. inject then hands each manager
 * its SplashModel. The component can only be made through builder().
 */
package com.evratix.zhibosdk.di.component;

import com.evratix.zhibosdk.di.module.SplashModule;
import com.evratix.zhibosdk.di.module.SplashModule_ProvideSplashModelFactory;
import com.evratix.zhibosdk.model.SplashModel;
import com.evratix.zhibosdk.model.api.service.ZBServiceManager;
import com.evratix.zhibosdk.manage.ZBInitConfigManager;
import com.evratix.zhibosdk.manage.ZBInitConfigManager_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * ZBServiceManager comes from the ClientComponent dependency; the manager gets its SplashModel.
 */
public final class DaggerZBInitConfigManagerComponent implements ZBInitConfigManagerComponent {
  private MembersInjector<ZBInitConfigManager> zBInitConfigManagerMembersInjector;

  private Provider<ZBServiceManager> serviceManagerProvider;

  private Provider<SplashModel> provideSplashModelProvider;

  private DaggerZBInitConfigManagerComponent(Builder builder) {
    // The only caller is build, which passes its own builder, so this assert never fails there.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Unscoped. Every get delegates to clientComponent.serviceManager(), and a null result throws
    // NullPointerException rather than injecting null.
    this.serviceManagerProvider =
        new Factory<ZBServiceManager>() {
          // The client component is captured when initialize runs, so later changes to the builder
          // do not reach this provider.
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

    // SplashModel is cached once per component and built on the shared service manager.
    this.provideSplashModelProvider =
        ScopedProvider.create(
            SplashModule_ProvideSplashModelFactory.create(
                builder.splashModule, serviceManagerProvider));

    // The injector is made last because it takes the scoped SplashModel provider, so any managers
    // injected through one component share the same SplashModel.
    this.zBInitConfigManagerMembersInjector =
        ZBInitConfigManager_MembersInjector.create(provideSplashModelProvider);
  }

  @Override
  public void inject(ZBInitConfigManager manager) {
    zBInitConfigManagerMembersInjector.injectMembers(manager);
  }

  public static final class Builder {
    private SplashModule splashModule;

    private ClientComponent clientComponent;

    private Builder() {}

    public ZBInitConfigManagerComponent build() {
      // SplashModule may be left out and gets a default, but clientComponent is required.
      if (splashModule == null) {
        this.splashModule = new SplashModule();
      }
      if (clientComponent == null) {
        throw new IllegalStateException("clientComponent must be set");
      }
      // Passing the builder means initialize reads its fields once; building again from the same
      // builder gives a separate component with its own SplashModel.
      return new DaggerZBInitConfigManagerComponent(this);
    }

    public Builder splashModule(SplashModule splashModule) {
      // A null is refused here with NullPointerException, so the default in build covers only a
      // module that was never set.
      if (splashModule == null) {
        throw new NullPointerException("splashModule");
      }
      this.splashModule = splashModule;
      return this;
    }

    public Builder clientComponent(ClientComponent clientComponent) {
      // This dependency is required: build throws IllegalStateException if it was never set.
      if (clientComponent == null) {
        throw new NullPointerException("clientComponent");
      }
      this.clientComponent = clientComponent;
      return this;
    }
  }
}
