/*
 * Builds the root object graph: initialize wires providers in dependency order, from the
 * OkHttpClient to Retrofit, to the Retrofit-based services and a WebSocket-based IM service, and
 * finally to a ServiceManager that takes six services. Every provider is wrapped in
 * ScopedProvider, so each type is created once per component on first request and then reused.
 * Callers get an instance from create() or builder(), then use serviceManager(), okHttpClient() or
 * inject(RetrofitClient).
 */
package com.evratix.zhibolibrary.di.component;

import com.evratix.imsdk.de.tavendo.autobahn.WebSocket;
import com.evratix.imsdk.service.ImService;
import com.evratix.zhibolibrary.di.module.ClientModule;
import com.evratix.zhibolibrary.di.module.ClientModule_ProvideClientFactory;
import com.evratix.zhibolibrary.di.module.ClientModule_ProvideRetrofitFactory;
import com.evratix.zhibolibrary.di.module.ClientModule_ProvideWebSocketClientFactory;
import com.evratix.zhibolibrary.di.module.ServiceModule;
import com.evratix.zhibolibrary.di.module.ServiceModule_ProvideCommonServiceFactory;
import com.evratix.zhibolibrary.di.module.ServiceModule_ProvideGoldServiceFactory;
import com.evratix.zhibolibrary.di.module.ServiceModule_ProvideImServiceFactory;
import com.evratix.zhibolibrary.di.module.ServiceModule_ProvideLiveServiceFactory;
import com.evratix.zhibolibrary.di.module.ServiceModule_ProvideSearchServiceFactory;
import com.evratix.zhibolibrary.di.module.ServiceModule_ProvideServiceManagerFactory;
import com.evratix.zhibolibrary.di.module.ServiceModule_ProvideUserServiceFactory;
import com.evratix.zhibolibrary.model.api.RetrofitClient;
import com.evratix.zhibolibrary.model.api.RetrofitClient_MembersInjector;
import com.evratix.zhibolibrary.model.api.service.CommonService;
import com.evratix.zhibolibrary.model.api.service.GoldService;
import com.evratix.zhibolibrary.model.api.service.LiveService;
import com.evratix.zhibolibrary.model.api.service.SearchService;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;
import com.evratix.zhibolibrary.model.api.service.UserService;

import dagger.MembersInjector;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerClientComponent implements ClientComponent {
  /**
   * Assigned last in initialize because its factory takes all six service providers declared
   * below.
   */
  private Provider<ServiceManager> provideServiceManagerProvider;

  private Provider<OkHttpClient> provideClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<CommonService> provideCommonServiceProvider;

  private Provider<LiveService> provideLiveServiceProvider;

  private Provider<SearchService> provideSearchServiceProvider;

  private Provider<UserService> provideUserServiceProvider;

  private Provider<WebSocket> provideWebSocketClientProvider;

  private Provider<ImService> provideImServiceProvider;

  private Provider<GoldService> provideGoldServiceProvider;

  /**
   * Writes the injected fields of a RetrofitClient from the scoped Retrofit provider and is only
   * used by inject.
   */
  private MembersInjector<RetrofitClient> retrofitClientMembersInjector;

  private DaggerClientComponent(Builder builder) {
    // Evaluated only when assertions are enabled; the constructor is private and only reached from
    // Builder.build, which passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build() with no modules set, so Builder.build supplies a default
   * ClientModule and ServiceModule.
   */
  public static ClientComponent create() {
    return builder().build();
  }

  /**
   * Order matters because later lines read fields set by earlier ones; moving the Retrofit line
   * above the client line, for example, would give the Retrofit factory a null client provider.
   */
  private void initialize(final Builder builder) {
    // ScopedProvider makes the first get() create the OkHttpClient and every later get() return
    // that same object, matching the @Singleton scope.
    this.provideClientProvider =
        ScopedProvider.create(
            ClientModule_ProvideClientFactory.create(builder.clientModule));

    this.provideRetrofitProvider =
        ScopedProvider.create(
            ClientModule_ProvideRetrofitFactory.create(
                builder.clientModule, provideClientProvider));

    // Unscoped, but it reads the scoped Retrofit provider on each inject, so every injected
    // RetrofitClient gets the same Retrofit.
    this.retrofitClientMembersInjector =
        RetrofitClient_MembersInjector.create(provideRetrofitProvider);

    this.provideCommonServiceProvider =
        ScopedProvider.create(
            ServiceModule_ProvideCommonServiceFactory.create(
                builder.serviceModule, provideRetrofitProvider));

    this.provideLiveServiceProvider =
        ScopedProvider.create(
            ServiceModule_ProvideLiveServiceFactory.create(
                builder.serviceModule, provideRetrofitProvider));

    this.provideSearchServiceProvider =
        ScopedProvider.create(
            ServiceModule_ProvideSearchServiceFactory.create(
                builder.serviceModule, provideRetrofitProvider));

    this.provideUserServiceProvider =
        ScopedProvider.create(
            ServiceModule_ProvideUserServiceFactory.create(
                builder.serviceModule, provideRetrofitProvider));

    // Takes only ClientModule, not the OkHttp or Retrofit providers, and its only consumer is the
    // IM service factory.
    this.provideWebSocketClientProvider =
        ScopedProvider.create(
            ClientModule_ProvideWebSocketClientFactory.create(builder.clientModule));

    this.provideImServiceProvider =
        ScopedProvider.create(
            ServiceModule_ProvideImServiceFactory.create(
                builder.serviceModule, provideWebSocketClientProvider));

    this.provideGoldServiceProvider =
        ScopedProvider.create(
            ServiceModule_ProvideGoldServiceFactory.create(
                builder.serviceModule, provideRetrofitProvider));

    // The first get() pulls each of the six services through its scoped provider, creating any
    // that don't exist yet.
    this.provideServiceManagerProvider =
        ScopedProvider.create(
            ServiceModule_ProvideServiceManagerFactory.create(
                builder.serviceModule,
                provideCommonServiceProvider,
                provideLiveServiceProvider,
                provideSearchServiceProvider,
                provideUserServiceProvider,
                provideImServiceProvider,
                provideGoldServiceProvider));
  }

  @Override
  public void inject(RetrofitClient retrofitClient) {
    retrofitClientMembersInjector.injectMembers(retrofitClient);
  }

  @Override
  public ServiceManager serviceManager() {
    // On the first call this builds the needed chain (client, Retrofit, WebSocket, services);
    // later calls return the cached ServiceManager.
    return provideServiceManagerProvider.get();
  }

  @Override
  public OkHttpClient okHttpClient() {
    // Returns the same instance the Retrofit provider was built with.
    return provideClientProvider.get();
  }

  public static final class Builder {
    private ClientModule clientModule;

    private ServiceModule serviceModule;

    private Builder() {}

    /**
     * Any module left unset gets a new default instance, so build() never fails for a missing
     * module, and a module passed earlier is kept.
     */
    public ClientComponent build() {
      if (clientModule == null) {
        this.clientModule = new ClientModule();
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      return new DaggerClientComponent(this);
    }

    /**
     * Null is rejected here; otherwise build() would replace it with a default module without any
     * error.
     */
    public Builder clientModule(ClientModule clientModule) {
      if (clientModule == null) {
        throw new NullPointerException("clientModule");
      }
      this.clientModule = clientModule;
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      if (serviceModule == null) {
        throw new NullPointerException("serviceModule");
      }
      this.serviceModule = serviceModule;
      return this;
    }
  }
}
