/*
 * Wires the Dagger graph that injects a SearchListHolder with a UserHomePresenter. A
 * UserHomeModule supplies the model, view and share policy, each cached once per component. A
 * ClientComponent supplies the ServiceManager the model is built from. The presenter factory is
 * not cached, so each request builds a new presenter over those shared pieces. Use builder(), set
 * both inputs, call build(), then inject each holder.
 */
package com.evratix.zhibolibrary.di.component;

import com.evratix.zhibolibrary.app.policy.SharePolicy;
import com.evratix.zhibolibrary.di.module.UserHomeModule;
import com.evratix.zhibolibrary.di.module.UserHomeModule_ProvideSharePolicyFactory;
import com.evratix.zhibolibrary.di.module.UserHomeModule_ProvideUserHomeModelFactory;
import com.evratix.zhibolibrary.di.module.UserHomeModule_ProvideUserHomeViewFactory;
import com.evratix.zhibolibrary.model.UserHomeModel;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;
import com.evratix.zhibolibrary.presenter.UserHomePresenter;
import com.evratix.zhibolibrary.presenter.UserHomePresenter_Factory;
import com.evratix.zhibolibrary.ui.holder.SearchListHolder;
import com.evratix.zhibolibrary.ui.holder.SearchListHolder_MembersInjector;
import com.evratix.zhibolibrary.ui.view.UserHomeView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerSearchListComponent implements SearchListComponent {
  private Provider<UserHomeModel> provideUserHomeModelProvider;
  /**
   * Reads through to ClientComponent.serviceManager() on every get(); it keeps no cache of its
   * own.
   */
  private Provider<ServiceManager> serviceManagerProvider;
  private Provider<UserHomeView> provideUserHomeViewProvider;
  private Provider<SharePolicy> provideSharePolicyProvider;
  private Provider<UserHomePresenter> userHomePresenterProvider;
  private MembersInjector<SearchListHolder> searchListHolderMembersInjector;

  /**
   * Private, so the only way in is builder() then build(); the assert only fires when JVM
   * assertions are enabled.
   */
  private DaggerSearchListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Must be assigned before the model provider, which takes this field's value when its factory
    // is created.
    this.serviceManagerProvider = new Factory<ServiceManager>() {
      private final ClientComponent clientComponent = builder.clientComponent;

      @Override
      public ServiceManager get() {
        ServiceManager provided = clientComponent.serviceManager();
        // A null from the ClientComponent becomes a NullPointerException here instead of a null
        // ServiceManager inside the model.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.provideUserHomeModelProvider = ScopedProvider.create(UserHomeModule_ProvideUserHomeModelFactory.create(builder.userHomeModule, serviceManagerProvider));

    this.provideUserHomeViewProvider = ScopedProvider.create(UserHomeModule_ProvideUserHomeViewFactory.create(builder.userHomeModule));

    // Cached, so every presenter from this component shares one SharePolicy.
    this.provideSharePolicyProvider = ScopedProvider.create(UserHomeModule_ProvideSharePolicyFactory.create(builder.userHomeModule));

    // Each get() makes a new UserHomePresenter; when several holders are injected by one
    // component, their presenters use the same cached model, view and policy.
    this.userHomePresenterProvider = UserHomePresenter_Factory.create(MembersInjectors.<UserHomePresenter>noOp(), provideUserHomeModelProvider, provideUserHomeViewProvider, provideSharePolicyProvider);

    this.searchListHolderMembersInjector = SearchListHolder_MembersInjector.create(MembersInjectors.<SearchListHolder>noOp(), userHomePresenterProvider);
  }

  @Override
  public void inject(SearchListHolder searchListHolder) {
    searchListHolderMembersInjector.injectMembers(searchListHolder);
  }

  public static final class Builder {
    private UserHomeModule userHomeModule;
    private ClientComponent clientComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException for the first unset input, userHomeModule before
     * clientComponent; the inputs are then read once by initialize.
     */
    public SearchListComponent build() {
      if (userHomeModule == null) {
        throw new IllegalStateException("userHomeModule must be set");
      }
      if (clientComponent == null) {
        throw new IllegalStateException("clientComponent must be set");
      }
      return new DaggerSearchListComponent(this);
    }

    /**
     * Null is rejected here with NullPointerException, so build() can treat a null field as never
     * set.
     */
    public Builder userHomeModule(UserHomeModule userHomeModule) {
      if (userHomeModule == null) {
        throw new NullPointerException("userHomeModule");
      }
      this.userHomeModule = userHomeModule;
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
