/*
 * Builds the injector that fills a ConfigManager. initialize turns the parent ClientComponent's
 * serviceManager() into a provider and passes it to ConfigManagerModule to make a
 * ConfigManagerModel that this component caches. It then hands that model provider to the
 * ConfigManager members injector. The parent component is mandatory, while the module gets a
 * default when it is not set.
 */
package com.evratix.zhibolibrary.di.component;

import com.evratix.zhibolibrary.di.module.ConfigManagerModule;
import com.evratix.zhibolibrary.di.module.ConfigManagerModule_ProvideConfigManagerModelFactory;
import com.evratix.zhibolibrary.manager.ConfigManager;
import com.evratix.zhibolibrary.manager.ConfigManager_MembersInjector;
import com.evratix.zhibolibrary.model.ConfigManagerModel;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerConfigManagerComponent implements ConfigManagerComponent {
  private Provider<ConfigManagerModel> provideConfigManagerModelProvider;

  private MembersInjector<ConfigManager> configManagerMembersInjector;

  private Provider<ServiceManager> serviceManagerProvider;

  private DaggerConfigManagerComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Reads the parent component from the builder once, when initialize runs, and asks it for a
    // ServiceManager on every get() without caching the result here. A null from the parent fails
    // right away with a NullPointerException.
    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final ClientComponent clientComponent = builder.clientComponent;

          @Override
          public ServiceManager get() {
            ServiceManager provided = clientComponent.serviceManager();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Scoped, so every ConfigManager injected through this component receives the same model,
    // created on the first inject.
    this.provideConfigManagerModelProvider =
        ScopedProvider.create(
            ConfigManagerModule_ProvideConfigManagerModelFactory.create(
                builder.configManagerModule, serviceManagerProvider));

    this.configManagerMembersInjector =
        ConfigManager_MembersInjector.create(provideConfigManagerModelProvider);
  }

  @Override
  public void inject(ConfigManager configManager) {
    configManagerMembersInjector.injectMembers(configManager);
  }

  public static final class Builder {
    private ConfigManagerModule configManagerModule;

    private ClientComponent clientComponent;

    private Builder() {}

    /**
     * Unlike the module, the parent component has no default, so build() throws
     * IllegalStateException until clientComponent(...) has been called.
     */
    public ConfigManagerComponent build() {
      if (configManagerModule == null) {
        this.configManagerModule = new ConfigManagerModule();
      }
      if (clientComponent == null) {
        throw new IllegalStateException("clientComponent must be set");
      }
      return new DaggerConfigManagerComponent(this);
    }

    public Builder configManagerModule(ConfigManagerModule configManagerModule) {
      if (configManagerModule == null) {
        throw new NullPointerException("configManagerModule");
      }
      this.configManagerModule = configManagerModule;
      return this;
    }

    /**
     * Passing null throws NullPointerException here; never calling this method fails later, in
     * build(), with IllegalStateException.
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
