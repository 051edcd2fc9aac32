/*
 * Injects a ZBLLiveItemFragment with a LiveItemPresenter using Dagger. It pulls two shared
 * services, a ServiceManager and an OkHttpClient, from a ClientComponent, and passes both into the
 * LiveItemModule's model provider. That model and the module's view are cached per component. The
 * presenter factory combines them anew for each fragment injected. Builder must receive both the
 * module and the client component before build, and initialize assigns providers so that each one
 * exists before anything that depends on it is created.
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
import com.evratix.zhibolibrary.ui.view.LiveItemView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerLiveItemComponent implements LiveItemComponent {
  private MembersInjector<ZBLLiveItemFragment> zBLLiveItemFragmentMembersInjector;

  private Provider<LiveItemPresenter> liveItemPresenterProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<LiveItemModel> provideLiveItemModelProvider;

  private Provider<LiveItemView> provideLiveItemViewProvider;

  /**
   * Private: instances come only from Builder.build after its required-input checks.
   */
  private DaggerLiveItemComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The two client bridges are created first because the model provider captures both of them; the
   * presenter then captures the model and view providers, and the fragment injector captures the
   * presenter provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          // Copied at construction, so this factory keeps the client component that was set when
          // the component was built.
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

    // A second bridge to the same client component, following the same rule: it asks again on
    // every get and rejects a null OkHttpClient with NullPointerException.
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

    // The model is built once per component from the module plus both bridged services; later gets
    // return that same instance.
    this.provideLiveItemModelProvider =
        ScopedProvider.create(
            LiveItemModule_ProvideLiveItemModelFactory.create(
                builder.liveItemModule, serviceManagerProvider, okHttpClientProvider));

    this.provideLiveItemViewProvider =
        ScopedProvider.create(LiveItemModule_ProvideLiveItemViewFactory.create(builder.liveItemModule));

    // Not wrapped in ScopedProvider, so every fragment injection receives a separate presenter
    // sharing one model and one view.
    this.liveItemPresenterProvider =
        LiveItemPresenter_Factory.create(
            MembersInjectors.<LiveItemPresenter>noOp(),
            provideLiveItemModelProvider,
            provideLiveItemViewProvider);

    this.zBLLiveItemFragmentMembersInjector =
        ZBLLiveItemFragment_MembersInjector.create(
            MembersInjectors.<ZBLLiveItemFragment>noOp(), liveItemPresenterProvider);
  }

  @Override
  public void inject(ZBLLiveItemFragment fragment) {
    // Each call pulls a fresh presenter, so a fragment injected twice ends up with a different
    // presenter than the first time.
    zBLLiveItemFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private LiveItemModule liveItemModule;
    private ClientComponent clientComponent;

    private Builder() {}

    /**
     * The module check comes first, so if both inputs are missing the error names liveItemModule.
     */
    public LiveItemComponent build() {
      if (liveItemModule == null) {
        throw new IllegalStateException("liveItemModule must be set");
      }
      if (clientComponent == null) {
        throw new IllegalStateException("clientComponent must be set");
      }
      return new DaggerLiveItemComponent(this);
    }

    /**
     * Null is rejected immediately rather than deferred to build; the setter returns the builder
     * for chaining.
     */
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
