/*
 * Builds the injector for the end-of-stream screen. A ServiceManager from the parent
 * ClientComponent feeds the EndStreamModel, and EndStreamModule also supplies a view and a
 * SharePolicy. All three go to the presenter factory, and the members injector uses the resulting
 * provider to fill ZBLEndStreamingActivity. The component caches the model, view and share policy
 * but not the presenter. Both the module and the parent component must be supplied before build().
 */
package com.evratix.zhibolibrary.di.component;

import com.evratix.zhibolibrary.app.policy.SharePolicy;
import com.evratix.zhibolibrary.di.module.EndStreamModule;
import com.evratix.zhibolibrary.di.module.EndStreamModule_ProvideEndStreamModelFactory;
import com.evratix.zhibolibrary.di.module.EndStreamModule_ProvideEndStreamViewFactory;
import com.evratix.zhibolibrary.di.module.EndStreamModule_ProvideSharePolicyFactory;
import com.evratix.zhibolibrary.model.EndStreamModel;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;
import com.evratix.zhibolibrary.presenter.EndStreamPresenter;
import com.evratix.zhibolibrary.presenter.EndStreamPresenter_Factory;
import com.evratix.zhibolibrary.ui.activity.ZBLEndStreamingActivity;
import com.evratix.zhibolibrary.ui.activity.ZBLEndStreamingActivity_MembersInjector;
import com.evratix.zhibolibrary.ui.view.EndStreamView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerEndStreamComponent implements EndStreamComponent {
  private Provider<EndStreamModel> provideEndStreamModelProvider;

  private Provider<EndStreamView> provideEndStreamViewProvider;

  private Provider<SharePolicy> provideSharePolicyProvider;

  private Provider<EndStreamPresenter> endStreamPresenterProvider;

  private MembersInjector<ZBLEndStreamingActivity> zBLEndStreamingActivityMembersInjector;

  private Provider<ServiceManager> serviceManagerProvider;

  private DaggerEndStreamComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Takes the parent component from the builder once and delegates each get() to its
    // serviceManager(), turning a null result into a NullPointerException.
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

    this.provideEndStreamModelProvider =
        ScopedProvider.create(
            EndStreamModule_ProvideEndStreamModelFactory.create(
                builder.endStreamModule, serviceManagerProvider));

    // The view and the share policy come from the module alone, with no inputs from the graph, and
    // are cached so repeated gets return one object.
    this.provideEndStreamViewProvider =
        ScopedProvider.create(
            EndStreamModule_ProvideEndStreamViewFactory.create(builder.endStreamModule));

    this.provideSharePolicyProvider =
        ScopedProvider.create(
            EndStreamModule_ProvideSharePolicyFactory.create(builder.endStreamModule));

    // Left unscoped, so this component keeps no presenter and each request goes back to the
    // factory. The first argument is a members injector that does nothing.
    this.endStreamPresenterProvider =
        EndStreamPresenter_Factory.create(
            MembersInjectors.noOp(),
            provideEndStreamModelProvider,
            provideEndStreamViewProvider,
            provideSharePolicyProvider);

    this.zBLEndStreamingActivityMembersInjector =
        ZBLEndStreamingActivity_MembersInjector.create(
            MembersInjectors.noOp(), endStreamPresenterProvider);
  }

  @Override
  public void inject(ZBLEndStreamingActivity activity) {
    // Each call pulls a presenter from the unscoped provider, which receives the cached model,
    // view and share policy.
    zBLEndStreamingActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private EndStreamModule endStreamModule;

    private ClientComponent clientComponent;

    private Builder() {}

    /**
     * The module has no default, so build() throws IllegalStateException if either setter was
     * skipped, checking the module first.
     */
    public EndStreamComponent build() {
      if (endStreamModule == null) {
        throw new IllegalStateException("endStreamModule must be set");
      }
      if (clientComponent == null) {
        throw new IllegalStateException("clientComponent must be set");
      }
      return new DaggerEndStreamComponent(this);
    }

    public Builder endStreamModule(EndStreamModule endStreamModule) {
      if (endStreamModule == null) {
        throw new NullPointerException("endStreamModule");
      }
      this.endStreamModule = endStreamModule;
      return this;
    }

    /**
     * Null throws NullPointerException right away instead of waiting for the check in build().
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
