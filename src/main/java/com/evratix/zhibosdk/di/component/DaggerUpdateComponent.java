/*
 * Injects a ZBUpdateService with a SplashModel and a service manager, taking the service manager
 * from a parent ClientComponent instead of building its own. initialize wraps the parent lookup as
 * a provider, builds the cached SplashModel from it, and then creates the injector that uses both.
 * inject only runs that injector. The Builder requires the parent component and defaults the
 * splash module.
 */
package com.evratix.zhibosdk.di.component;

import com.evratix.zhibosdk.di.module.SplashModule;
import com.evratix.zhibosdk.di.module.SplashModule_ProvideSplashModelFactory;
import com.evratix.zhibosdk.model.SplashModel;
import com.evratix.zhibosdk.model.api.service.ZBServiceManager;
import com.evratix.zhibosdk.service.ZBUpdateService;
import com.evratix.zhibosdk.service.ZBUpdateService_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerUpdateComponent implements UpdateComponent {
  private MembersInjector<ZBUpdateService> zBUpdateServiceMembersInjector;

  private Provider<ZBServiceManager> serviceManagerProvider;

  private Provider<SplashModel> provideSplashModelProvider;

  private DaggerUpdateComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Not cached here: every get() asks the parent component again, and a null result fails fast
    // with NullPointerException instead of reaching the model or the service.
    this.serviceManagerProvider =
        new Factory<ZBServiceManager>() {
          // Copied when initialize runs, so setting a different parent on the Builder later does
          // not affect this component.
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

    // Cached after its first creation, so every service injected by this component gets the same
    // SplashModel; it needs serviceManagerProvider to be assigned first.
    this.provideSplashModelProvider =
        ScopedProvider.create(
            SplashModule_ProvideSplashModelFactory.create(
                builder.splashModule, serviceManagerProvider));

    // No supertype members are injected, and the service manager is fetched through the uncached
    // parent provider on each injection.
    this.zBUpdateServiceMembersInjector =
        ZBUpdateService_MembersInjector.create(
            MembersInjectors.noOp(),
            provideSplashModelProvider,
            serviceManagerProvider);
  }

  @Override
  public void inject(ZBUpdateService service) {
    zBUpdateServiceMembersInjector.injectMembers(service);
  }

  public static final class Builder {
    private SplashModule splashModule;

    private ClientComponent clientComponent;

    private Builder() {}

    /**
     * Here the module is defaulted and the parent component is the mandatory part, the reverse of
     * ClientComponent's builder.
     */
    public UpdateComponent build() {
      if (splashModule == null) {
        this.splashModule = new SplashModule();
      }
      if (clientComponent == null) {
        throw new IllegalStateException("clientComponent must be set");
      }
      return new DaggerUpdateComponent(this);
    }

    public Builder splashModule(SplashModule splashModule) {
      if (splashModule == null) {
        throw new NullPointerException("splashModule");
      }
      this.splashModule = splashModule;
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
