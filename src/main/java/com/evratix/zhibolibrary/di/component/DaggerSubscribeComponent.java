/*
 * Assembles the objects that fill the injected members of a ZBLSubscribeLiveFragment, using a
 * LiveItemModule and a ClientComponent supplied through Builder. build() requires both to be set,
 * then initialize wires the providers once. ServiceManager and OkHttpClient are read from the
 * ClientComponent and feed the model provider. The model and view providers then feed the
 * presenter provider. inject passes the fragment to an injector that reuses the
 * ZBLLiveItemFragment injector, so the fragment gets its LiveItemPresenter the same way its
 * supertype does.
 */
package com.evratix.zhibolibrary.di.component;

import com.evratix.zhibolibrary.di.module.LiveItemModule;
import com.evratix.zhibolibrary.di.module.LiveItemModule_ProvideLiveItemModelFactory;
import com.evratix.zhibolibrary.di.module.LiveItemModule_ProvideLiveItemViewFactory;
import com.evratix.zhibolibrary.model.LiveItemModel;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;
import com.evratix.zhibolibrary.presenter.LiveItemPresenter;
import com.evratix.zhibolibrary.presenter.LiveItemPresenter_Factory;
import com.evratix.zhibolibrary.ui.fragment.ZBLLiveItemFragment;
import com.evratix.zhibolibrary.ui.fragment.ZBLLiveItemFragment_MembersInjector;
import com.evratix.zhibolibrary.ui.fragment.ZBLSubscribeLiveFragment;
import com.evratix.zhibolibrary.ui.view.LiveItemView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings("unchecked")
public final class DaggerSubscribeComponent implements SubscribeComponent {
  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<LiveItemModel> provideLiveItemModelProvider;

  private Provider<LiveItemView> provideLiveItemViewProvider;

  private Provider<LiveItemPresenter> liveItemPresenterProvider;

  private MembersInjector<ZBLLiveItemFragment> zBLLiveItemFragmentMembersInjector;

  private MembersInjector<ZBLSubscribeLiveFragment> zBLSubscribeLiveFragmentMembersInjector;

  /**
   * Only reachable through Builder.build(), which has already checked that both dependencies are
   * present.
   */
  private DaggerSubscribeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Fields must be assigned in this order because each create call reads providers assigned
    // above it; moving a step earlier would pass null into a factory. This provider calls the
    // parent component again on every get() and fails fast with NullPointerException instead of
    // handing a null ServiceManager to the model.
    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          // Copied from the builder when initialize runs, so changing the builder later does not
          // affect this provider.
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

    // Same lazy lookup and null check as the ServiceManager provider, applied to the parent's
    // OkHttpClient.
    this.okHttpClientProvider =
        new Factory<OkHttpClient>() {
          private final ClientComponent clientComponent = builder.clientComponent;

          @Override
          public OkHttpClient get() {
            OkHttpClient provided = clientComponent.okHttpClient();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // ScopedProvider keeps the first model it builds, so every presenter from this component
    // instance shares one LiveItemModel. The ServiceManager and OkHttpClient providers are only
    // consulted on that first build.
    this.provideLiveItemModelProvider =
        ScopedProvider.create(
            LiveItemModule_ProvideLiveItemModelFactory.create(
                builder.liveItemModule, serviceManagerProvider, okHttpClientProvider));

    // Cached like the model, so one LiveItemView per component instance.
    this.provideLiveItemViewProvider =
        ScopedProvider.create(
            LiveItemModule_ProvideLiveItemViewFactory.create(builder.liveItemModule));

    // Not wrapped in ScopedProvider, so the presenter is not cached here. The noOp injector means
    // no field injection runs on the presenter after it is constructed.
    this.liveItemPresenterProvider =
        LiveItemPresenter_Factory.create(
            MembersInjectors.<LiveItemPresenter>noOp(),
            provideLiveItemModelProvider,
            provideLiveItemViewProvider);

    this.zBLLiveItemFragmentMembersInjector =
        ZBLLiveItemFragment_MembersInjector.create(
            MembersInjectors.<ZBLLiveItemFragment>noOp(), liveItemPresenterProvider);

    // delegatingTo is accepted only because ZBLLiveItemFragment is a supertype of
    // ZBLSubscribeLiveFragment. The subclass therefore receives exactly the supertype's injected
    // members and nothing extra.
    this.zBLSubscribeLiveFragmentMembersInjector =
        MembersInjectors.<ZBLSubscribeLiveFragment>delegatingTo(
            zBLLiveItemFragmentMembersInjector);
  }

  @Override
  public void inject(ZBLSubscribeLiveFragment zBLSubscribeLiveFragment) {
    zBLSubscribeLiveFragmentMembersInjector.injectMembers(zBLSubscribeLiveFragment);
  }

  public static final class Builder {
    private LiveItemModule liveItemModule;

    private ClientComponent clientComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if either setter was never called. The setters already reject
     * null, so a set field is never null here.
     */
    public SubscribeComponent build() {
      if (liveItemModule == null) {
        throw new IllegalStateException("liveItemModule must be set");
      }
      if (clientComponent == null) {
        throw new IllegalStateException("clientComponent must be set");
      }
      return new DaggerSubscribeComponent(this);
    }

    public Builder liveItemModule(LiveItemModule liveItemModule) {
      if (liveItemModule == null) {
        throw new NullPointerException("liveItemModule");
      }
      this.liveItemModule = liveItemModule;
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
