/*
 * Builds, through Dagger, everything a ZBLPublishLiveActivity needs for live publishing: a
 * PublishPresenter, a PublishCoreView and a CameraView. Builder supplies a PublishModule and a
 * ClientComponent. The ServiceManager is bridged from the client into the module's model provider.
 * Model, publish view, share policy, core view and camera view are each cached once per component.
 * The presenter factory is uncached and combines the model, publish view and share policy for each
 * injection, then inject delivers the presenter with the two cached views to the activity.
 */
package com.evratix.zhibolibrary.di.component;

import com.evratix.zhibolibrary.app.policy.SharePolicy;
import com.evratix.zhibolibrary.di.module.PublishModule;
import com.evratix.zhibolibrary.di.module.PublishModule_ProvideCameraViewFactory;
import com.evratix.zhibolibrary.di.module.PublishModule_ProvidePublishCoreViewFactory;
import com.evratix.zhibolibrary.di.module.PublishModule_ProvidePublishModelFactory;
import com.evratix.zhibolibrary.di.module.PublishModule_ProvidePublishViewFactory;
import com.evratix.zhibolibrary.di.module.PublishModule_ProvideSharePolicyFactory;
import com.evratix.zhibolibrary.model.PublishModel;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;
import com.evratix.zhibolibrary.presenter.PublishPresenter;
import com.evratix.zhibolibrary.presenter.PublishPresenter_Factory;
import com.evratix.zhibolibrary.ui.activity.ZBLPublishLiveActivity;
import com.evratix.zhibolibrary.ui.activity.ZBLPublishLiveActivity_MembersInjector;
import com.evratix.zhibolibrary.ui.view.CameraView;
import com.evratix.zhibolibrary.ui.view.PublishCoreView;
import com.evratix.zhibolibrary.ui.view.PublishView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerPublishComponent implements PublishComponent {
  private MembersInjector<ZBLPublishLiveActivity> zBLPublishLiveActivityMembersInjector;

  private Provider<PublishPresenter> publishPresenterProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<PublishModel> providePublishModelProvider;

  private Provider<PublishView> providePublishViewProvider;

  private Provider<SharePolicy> provideSharePolicyProvider;

  private Provider<PublishCoreView> providePublishCoreViewProvider;

  private Provider<CameraView> provideCameraViewProvider;

  /**
   * Reached only via Builder.build, so the builder passed here always has both inputs set.
   */
  private DaggerPublishComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before any create call that takes it, since create keeps whatever
   * provider reference it receives; reordering could leave a dependent holding null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          // Taken from the builder when the component is built, so later edits to the builder do
          // not reach this factory.
          private final ClientComponent clientComponent = builder.clientComponent;

          @Override
          public ServiceManager get() {
            // No caching at this level; the cached model above means the bridge is normally used
            // only when that model is first built.
            ServiceManager provided = clientComponent.serviceManager();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // One PublishModel per component, built from the module with the bridged ServiceManager on the
    // first get.
    this.providePublishModelProvider =
        ScopedProvider.create(
            PublishModule_ProvidePublishModelFactory.create(
                builder.publishModule, serviceManagerProvider));

    this.providePublishViewProvider =
        ScopedProvider.create(PublishModule_ProvidePublishViewFactory.create(builder.publishModule));

    // The share policy is cached as well, so every presenter this component makes uses the same
    // SharePolicy instance.
    this.provideSharePolicyProvider =
        ScopedProvider.create(PublishModule_ProvideSharePolicyFactory.create(builder.publishModule));

    // Not scoped: each injection creates a new presenter, which receives the shared model, publish
    // view and share policy.
    this.publishPresenterProvider =
        PublishPresenter_Factory.create(
            MembersInjectors.<PublishPresenter>noOp(),
            providePublishModelProvider,
            providePublishViewProvider,
            provideSharePolicyProvider);

    // The core view and camera view do not depend on the presenter; they only need to exist before
    // the activity injector is created below.
    this.providePublishCoreViewProvider =
        ScopedProvider.create(PublishModule_ProvidePublishCoreViewFactory.create(builder.publishModule));

    this.provideCameraViewProvider =
        ScopedProvider.create(PublishModule_ProvideCameraViewFactory.create(builder.publishModule));

    // Three providers are handed to the activity injector in the order its create method declares;
    // the no-op injector covers the activity's supertypes.
    this.zBLPublishLiveActivityMembersInjector =
        ZBLPublishLiveActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            publishPresenterProvider,
            providePublishCoreViewProvider,
            provideCameraViewProvider);
  }

  @Override
  public void inject(ZBLPublishLiveActivity activity) {
    // Every call draws a fresh presenter but reuses the cached core view and camera view.
    zBLPublishLiveActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PublishModule publishModule;
    private ClientComponent clientComponent;

    private Builder() {}

    /**
     * Rejects a build with either input unset; the publish module is checked first, so its message
     * wins if both are missing.
     */
    public PublishComponent build() {
      if (publishModule == null) {
        throw new IllegalStateException("publishModule must be set");
      }
      if (clientComponent == null) {
        throw new IllegalStateException("clientComponent must be set");
      }
      return new DaggerPublishComponent(this);
    }

    public Builder publishModule(PublishModule publishModule) {
      if (publishModule == null) {
        throw new NullPointerException("publishModule");
      }
      this.publishModule = publishModule;
      return this;
    }

    /**
     * Null fails immediately with NullPointerException; otherwise the value is stored and the
     * builder is returned for chaining.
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
