/*
 * Supplies a ZBLHomeActivity with a HomePresenter through Dagger. Builder gathers a HomeModule and
 * a ClientComponent. initialize links a ServiceManager bridge, a cached model, a cached view and
 * an uncached presenter factory, in that order. inject pushes the presenter into the activity. The
 * model and view are shared by every presenter this component makes, and build must succeed before
 * any activity can be injected.
 */
package com.evratix.zhibolibrary.di.component;

import com.evratix.zhibolibrary.di.module.HomeModule;
import com.evratix.zhibolibrary.di.module.HomeModule_ProvideHomeModelFactory;
import com.evratix.zhibolibrary.di.module.HomeModule_ProvideHomeViewFactory;
import com.evratix.zhibolibrary.model.HomeModel;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;
import com.evratix.zhibolibrary.presenter.HomePresenter;
import com.evratix.zhibolibrary.presenter.HomePresenter_Factory;
import com.evratix.zhibolibrary.ui.activity.ZBLHomeActivity;
import com.evratix.zhibolibrary.ui.activity.ZBLHomeActivity_MembersInjector;
import com.evratix.zhibolibrary.ui.view.HomeView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerHomeComponent implements HomeComponent {
  private MembersInjector<ZBLHomeActivity> zBLHomeActivityMembersInjector;

  private Provider<HomePresenter> homePresenterProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<HomeModel> provideHomeModelProvider;

  private Provider<HomeView> provideHomeViewProvider;

  /**
   * Both inputs were checked by Builder.build before this runs, so initialize can read them
   * without null checks.
   */
  private DaggerHomeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the model provider needs serviceManagerProvider already set, and the presenter
   * factory needs both the model and view providers set.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final ClientComponent clientComponent = builder.clientComponent;

          @Override
          public ServiceManager get() {
            // Called on each get; a null from the client component becomes a NullPointerException
            // here.
            ServiceManager provided = clientComponent.serviceManager();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // ScopedProvider keeps the first HomeModel it obtains, so the ServiceManager bridge is
    // consulted only for that first build.
    this.provideHomeModelProvider =
        ScopedProvider.create(
            HomeModule_ProvideHomeModelFactory.create(
                builder.homeModule, serviceManagerProvider));

    this.provideHomeViewProvider =
        ScopedProvider.create(HomeModule_ProvideHomeViewFactory.create(builder.homeModule));

    // Unscoped, so each activity injection gets its own presenter built around the shared model
    // and view.
    this.homePresenterProvider =
        HomePresenter_Factory.create(
            MembersInjectors.<HomePresenter>noOp(),
            provideHomeModelProvider,
            provideHomeViewProvider);

    this.zBLHomeActivityMembersInjector =
        ZBLHomeActivity_MembersInjector.create(
            MembersInjectors.<ZBLHomeActivity>noOp(), homePresenterProvider);
  }

  @Override
  public void inject(ZBLHomeActivity activity) {
    zBLHomeActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private HomeModule homeModule;
    private ClientComponent clientComponent;

    private Builder() {}

    /**
     * Build fails with IllegalStateException if either setter was skipped; the component keeps no
     * reference to the builder after initialize.
     */
    public HomeComponent build() {
      if (homeModule == null) {
        throw new IllegalStateException("homeModule must be set");
      }
      if (clientComponent == null) {
        throw new IllegalStateException("clientComponent must be set");
      }
      return new DaggerHomeComponent(this);
    }

    public Builder homeModule(HomeModule homeModule) {
      if (homeModule == null) {
        throw new NullPointerException("homeModule");
      }
      this.homeModule = homeModule;
      return this;
    }

    /**
     * Null is refused at once; repeated calls overwrite the previous client component.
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
