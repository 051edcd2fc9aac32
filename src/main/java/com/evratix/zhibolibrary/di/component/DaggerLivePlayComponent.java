/*
 * Fills a ZBLLivePlayActivity through Dagger with three things: a LivePlayPresenter, a
 * PublishCoreView and a ZBLBaseFragment. Builder takes a LivePlayModule and a ClientComponent.
 * initialize bridges the ServiceManager from the client, and caches the model, view, core view and
 * fragment per component instance. It then builds an uncached presenter factory from the model and
 * view. inject hands all three values to the activity in one call, so the activity shares the
 * cached core view and fragment with any other activity injected by this same component.
 */
package com.evratix.zhibolibrary.di.component;

import com.evratix.zhibolibrary.di.module.LivePlayModule;
import com.evratix.zhibolibrary.di.module.LivePlayModule_ProvideBaseFragmentFactory;
import com.evratix.zhibolibrary.di.module.LivePlayModule_ProvideLivePlayModelFactory;
import com.evratix.zhibolibrary.di.module.LivePlayModule_ProvideLivePlayViewFactory;
import com.evratix.zhibolibrary.di.module.LivePlayModule_ProvidePublishCoreViewFactory;
import com.evratix.zhibolibrary.model.LivePlayModel;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;
import com.evratix.zhibolibrary.presenter.LivePlayPresenter;
import com.evratix.zhibolibrary.presenter.LivePlayPresenter_Factory;
import com.evratix.zhibolibrary.ui.activity.ZBLLivePlayActivity;
import com.evratix.zhibolibrary.ui.activity.ZBLLivePlayActivity_MembersInjector;
import com.evratix.zhibolibrary.ui.common.ZBLBaseFragment;
import com.evratix.zhibolibrary.ui.view.LivePlayView;
import com.evratix.zhibolibrary.ui.view.PublishCoreView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerLivePlayComponent implements LivePlayComponent {
  private MembersInjector<ZBLLivePlayActivity> zBLLivePlayActivityMembersInjector;

  private Provider<LivePlayPresenter> livePlayPresenterProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<LivePlayModel> provideLivePlayModelProvider;

  private Provider<LivePlayView> provideLivePlayViewProvider;

  private Provider<PublishCoreView> providePublishCoreViewProvider;

  private Provider<ZBLBaseFragment> provideBaseFragmentProvider;

  /**
   * Called only from Builder.build, after both required inputs have been confirmed non-null.
   */
  private DaggerLivePlayComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter is assembled before the core view and fragment providers; that order is allowed
   * because they are independent, but all of them must be assigned before the members injector at
   * the end captures them.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final ClientComponent clientComponent = builder.clientComponent;

          @Override
          public ServiceManager get() {
            // Evaluated on each get with no caching of its own; a null result stops injection with
            // NullPointerException.
            ServiceManager provided = clientComponent.serviceManager();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Cached: the first get builds the LivePlayModel from the module and the bridged
    // ServiceManager, and later gets reuse it.
    this.provideLivePlayModelProvider =
        ScopedProvider.create(
            LivePlayModule_ProvideLivePlayModelFactory.create(
                builder.livePlayModule, serviceManagerProvider));

    this.provideLivePlayViewProvider =
        ScopedProvider.create(LivePlayModule_ProvideLivePlayViewFactory.create(builder.livePlayModule));

    // Unscoped, so each injected activity gets its own presenter, while the model and view behind
    // it stay shared.
    this.livePlayPresenterProvider =
        LivePlayPresenter_Factory.create(
            MembersInjectors.<LivePlayPresenter>noOp(),
            provideLivePlayModelProvider,
            provideLivePlayViewProvider);

    // Both module outputs are cached, so repeated injections through this component receive the
    // same PublishCoreView and the same ZBLBaseFragment.
    this.providePublishCoreViewProvider =
        ScopedProvider.create(LivePlayModule_ProvidePublishCoreViewFactory.create(builder.livePlayModule));

    this.provideBaseFragmentProvider =
        ScopedProvider.create(LivePlayModule_ProvideBaseFragmentFactory.create(builder.livePlayModule));

    // The no-op supertype injector's type is inferred from the create signature; the three
    // providers are passed in the order the activity injector expects.
    this.zBLLivePlayActivityMembersInjector =
        ZBLLivePlayActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            livePlayPresenterProvider,
            providePublishCoreViewProvider,
            provideBaseFragmentProvider);
  }

  @Override
  public void inject(ZBLLivePlayActivity activity) {
    zBLLivePlayActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private LivePlayModule livePlayModule;
    private ClientComponent clientComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing input, module checked before client
     * component.
     */
    public LivePlayComponent build() {
      if (livePlayModule == null) {
        throw new IllegalStateException("livePlayModule must be set");
      }
      if (clientComponent == null) {
        throw new IllegalStateException("clientComponent must be set");
      }
      return new DaggerLivePlayComponent(this);
    }

    /**
     * A null module is refused here with NullPointerException; a later call overwrites an earlier
     * one.
     */
    public Builder livePlayModule(LivePlayModule livePlayModule) {
      if (livePlayModule == null) {
        throw new NullPointerException("livePlayModule");
      }
      this.livePlayModule = livePlayModule;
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
