/*
 * Implements ClientComponent by wiring module factories into providers once, at construction.
 * initialize creates the OkHttpClient provider first and Retrofit from it. It then derives the
 * four HTTP services from Retrofit and the IM service from a WebSocket. Last, it builds the
 * service manager from those five. Each provider is wrapped so that its first value is cached and
 * reused for the life of this component. The public methods only read these providers, and the
 * Builder is the only way to create an instance.
 */
package com.evratix.zhibosdk.di.component;

import android.content.Context;

import com.evratix.imsdk.de.tavendo.autobahn.WebSocket;
import com.evratix.imsdk.service.ImService;
import com.evratix.zhibosdk.di.module.ClientModule;
import com.evratix.zhibosdk.di.module.ClientModule_ProvideApplicationContextFactory;
import com.evratix.zhibosdk.di.module.ClientModule_ProvideClientFactory;
import com.evratix.zhibosdk.di.module.ClientModule_ProvideRetrofitFactory;
import com.evratix.zhibosdk.di.module.ClientModule_ProvideWebSocketClientFactory;
import com.evratix.zhibosdk.di.module.ServiceModule;
import com.evratix.zhibosdk.di.module.ServiceModule_ProvideCommonServiceFactory;
import com.evratix.zhibosdk.di.module.ServiceModule_ProvideGoldServiceFactory;
import com.evratix.zhibosdk.di.module.ServiceModule_ProvideImServiceFactory;
import com.evratix.zhibosdk.di.module.ServiceModule_ProvideLiveServiceFactory;
import com.evratix.zhibosdk.di.module.ServiceModule_ProvideServiceManagerFactory;
import com.evratix.zhibosdk.di.module.ServiceModule_ProvideVideoServiceFactory;
import com.evratix.zhibosdk.model.api.RetrofitClient;
import com.evratix.zhibosdk.model.api.RetrofitClient_MembersInjector;
import com.evratix.zhibosdk.model.api.service.GoldService;
import com.evratix.zhibosdk.model.api.service.LiveService;
import com.evratix.zhibosdk.model.api.service.VideoService;
import com.evratix.zhibosdk.model.api.service.ZBCommonService;
import com.evratix.zhibosdk.model.api.service.ZBServiceManager;

import dagger.MembersInjector;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerClientComponent implements ClientComponent {
  private MembersInjector<RetrofitClient> retrofitClientMembersInjector;

  private Provider<OkHttpClient> provideClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<ZBCommonService> provideCommonServiceProvider;

  private Provider<LiveService> provideLiveServiceProvider;

  private Provider<VideoService> provideVideoServiceProvider;

  private Provider<GoldService> provideGoldServiceProvider;

  private Provider<WebSocket> provideWebSocketClientProvider;

  private Provider<ImService> provideImServiceProvider;

  private Provider<ZBServiceManager> provideServiceManagerProvider;

  /**
   * Private, so it is reached only from Builder.build after the client module check; the assert
   * runs only when assertions are enabled.
   */
  private DaggerClientComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory receives the provider fields it depends on as they are at this
   * moment, so reading a field before its assignment would pass null in. The client module backs
   * the HTTP client, Retrofit, context and WebSocket, and the service module backs every service.
   */
  private void initialize(final Builder builder) {

    // ScopedProvider caches the first result, so every get() returns the same OkHttpClient for
    // this component.
    this.provideClientProvider =
        ScopedProvider.create(
            ClientModule_ProvideClientFactory.create(builder.clientModule));

    this.provideRetrofitProvider =
        ScopedProvider.create(
            ClientModule_ProvideRetrofitFactory.create(
                builder.clientModule, provideClientProvider));

    // Must follow the Retrofit provider's assignment, since it reads that field here.
    this.retrofitClientMembersInjector = RetrofitClient_MembersInjector.create(provideRetrofitProvider);

    this.provideApplicationContextProvider =
        ScopedProvider.create(
            ClientModule_ProvideApplicationContextFactory.create(builder.clientModule));

    this.provideCommonServiceProvider =
        ScopedProvider.create(
            ServiceModule_ProvideCommonServiceFactory.create(
                builder.serviceModule, provideRetrofitProvider));

    this.provideLiveServiceProvider =
        ScopedProvider.create(
            ServiceModule_ProvideLiveServiceFactory.create(
                builder.serviceModule, provideRetrofitProvider));

    this.provideVideoServiceProvider =
        ScopedProvider.create(
            ServiceModule_ProvideVideoServiceFactory.create(
                builder.serviceModule, provideRetrofitProvider));

    this.provideGoldServiceProvider =
        ScopedProvider.create(
            ServiceModule_ProvideGoldServiceFactory.create(
                builder.serviceModule, provideRetrofitProvider));

    this.provideWebSocketClientProvider =
        ScopedProvider.create(
            ClientModule_ProvideWebSocketClientFactory.create(builder.clientModule));

    // The IM service depends only on the WebSocket provider, not on Retrofit, so it sits outside
    // the HTTP chain.
    this.provideImServiceProvider =
        ScopedProvider.create(
            ServiceModule_ProvideImServiceFactory.create(
                builder.serviceModule, provideWebSocketClientProvider));

    // Assigned last because it takes all five service providers, which must already be set.
    this.provideServiceManagerProvider =
        ScopedProvider.create(
            ServiceModule_ProvideServiceManagerFactory.create(
                builder.serviceModule,
                provideCommonServiceProvider,
                provideLiveServiceProvider,
                provideVideoServiceProvider,
                provideGoldServiceProvider,
                provideImServiceProvider));
  }

  @Override
  public void inject(RetrofitClient client) {
    // Every call uses the same cached Retrofit provider, so separate RetrofitClient instances
    // receive the same Retrofit.
    retrofitClientMembersInjector.injectMembers(client);
  }

  @Override
  public Context context() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public ZBServiceManager serviceManager() {
    return provideServiceManagerProvider.get();
  }

  /**
   * Returns the same cached instance that the Retrofit provider was built from.
   */
  @Override
  public OkHttpClient okHttpClient() {
    return provideClientProvider.get();
  }

  public static final class Builder {
    private ClientModule clientModule;

    private ServiceModule serviceModule;

    private Builder() {}

    /**
     * The client module is mandatory and its absence throws IllegalStateException, while a missing
     * service module is replaced by a new default ServiceModule.
     */
    public ClientComponent build() {
      if (clientModule == null) {
        throw new IllegalStateException("clientModule must be set");
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      return new DaggerClientComponent(this);
    }

    /**
     * Null is rejected at once with NullPointerException rather than at build time, and the last
     * non-null call wins.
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
