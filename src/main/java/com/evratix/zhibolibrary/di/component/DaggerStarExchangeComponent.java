/*
 * Wires the Dagger graph that injects ZBLStarExchangeActivity with a StarExchangePresenter. The
 * builder collects a StarExchangeModule and a ClientComponent. initialize turns them into a
 * ServiceManager provider, cached model and view providers, an unscoped presenter factory and
 * finally the activity's members injector. The component keeps no state besides these providers,
 * and the cached model and view live as long as the component does.
 */
package com.evratix.zhibolibrary.di.component;

import com.evratix.zhibolibrary.di.module.StarExchangeModule;
import com.evratix.zhibolibrary.di.module.StarExchangeModule_ProvideStarExchangeModelFactory;
import com.evratix.zhibolibrary.di.module.StarExchangeModule_ProvideStarExchangeViewFactory;
import com.evratix.zhibolibrary.model.StarExchangeModel;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;
import com.evratix.zhibolibrary.presenter.StarExchangePresenter;
import com.evratix.zhibolibrary.presenter.StarExchangePresenter_Factory;
import com.evratix.zhibolibrary.ui.activity.ZBLStarExchangeActivity;
import com.evratix.zhibolibrary.ui.activity.ZBLStarExchangeActivity_MembersInjector;
import com.evratix.zhibolibrary.ui.view.StarExchangeView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerStarExchangeComponent implements StarExchangeComponent {
  /**
   * Assigned last in initialize since it depends on the presenter provider; inject reads it.
   */
  private MembersInjector<ZBLStarExchangeActivity> zBLStarExchangeActivityMembersInjector;
  private Provider<StarExchangeModel> provideStarExchangeModelProvider;
  private Provider<ServiceManager> serviceManagerProvider;
  private Provider<StarExchangeView> provideStarExchangeViewProvider;
  private Provider<StarExchangePresenter> starExchangePresenterProvider;

  private DaggerStarExchangeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Must precede the model provider, which takes this reference when it is created. Each get()
    // returns the ClientComponent's current ServiceManager, and a null return is turned into
    // NullPointerException.
    this.serviceManagerProvider = new Factory<ServiceManager>() {
      // Copied out of the builder once, so changing the builder after build() leaves this
      // component unchanged.
      private final ClientComponent clientComponent = builder.clientComponent;

      @Override
      public ServiceManager get() {
        ServiceManager provided = clientComponent.serviceManager();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // The first StarExchangeModel created is kept and returned on every later request within this
    // component.
    this.provideStarExchangeModelProvider = ScopedProvider.create(StarExchangeModule_ProvideStarExchangeModelFactory.create(builder.starExchangeModule, serviceManagerProvider));

    this.provideStarExchangeViewProvider = ScopedProvider.create(StarExchangeModule_ProvideStarExchangeViewFactory.create(builder.starExchangeModule));

    // Unscoped: two activities injected by one component get two presenters that share one model
    // and one view.
    this.starExchangePresenterProvider = StarExchangePresenter_Factory.create(MembersInjectors.<StarExchangePresenter>noOp(), provideStarExchangeModelProvider, provideStarExchangeViewProvider);

    this.zBLStarExchangeActivityMembersInjector = ZBLStarExchangeActivity_MembersInjector.create(MembersInjectors.<ZBLStarExchangeActivity>noOp(), starExchangePresenterProvider);
  }

  @Override
  public void inject(ZBLStarExchangeActivity activity) {
    zBLStarExchangeActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private StarExchangeModule starExchangeModule;
    private ClientComponent clientComponent;

    private Builder() {
    }

    /**
     * Fails with IllegalStateException naming the first unset input, starExchangeModule before
     * clientComponent.
     */
    public StarExchangeComponent build() {
      if (starExchangeModule == null) {
        throw new IllegalStateException("starExchangeModule must be set");
      }
      if (clientComponent == null) {
        throw new IllegalStateException("clientComponent must be set");
      }
      return new DaggerStarExchangeComponent(this);
    }

    /**
     * Rejects null at once; a second call replaces the earlier module.
     */
    public Builder starExchangeModule(StarExchangeModule starExchangeModule) {
      if (starExchangeModule == null) {
        throw new NullPointerException("starExchangeModule");
      }
      this.starExchangeModule = starExchangeModule;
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
