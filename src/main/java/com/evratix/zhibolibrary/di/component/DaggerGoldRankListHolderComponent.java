/*
 * Wires a GoldRankListHolder through Dagger. The builder collects a UserHomeModule and a
 * ClientComponent, initialize turns them into a chain of providers, and inject hands the holder a
 * UserHomePresenter. The ServiceManager is fetched from the ClientComponent and feeds the module's
 * model provider. The model, view and share policy are each wrapped in a ScopedProvider, so each
 * is made once per component instance. The presenter provider is not wrapped, so every injection
 * builds a new presenter that shares those cached parts.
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
import com.evratix.zhibolibrary.ui.holder.GoldRankListHolder;
import com.evratix.zhibolibrary.ui.holder.GoldRankListHolder_MembersInjector;
import com.evratix.zhibolibrary.ui.view.UserHomeView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerGoldRankListHolderComponent implements GoldRankListHolderComponent {
  private MembersInjector<GoldRankListHolder> goldRankListHolderMembersInjector;

  private Provider<UserHomePresenter> userHomePresenterProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<UserHomeModel> provideUserHomeModelProvider;

  private Provider<UserHomeView> provideUserHomeViewProvider;

  private Provider<SharePolicy> provideSharePolicyProvider;

  /**
   * Reached only through Builder.build, which has already checked both inputs; the assert itself
   * runs only when assertions are enabled.
   */
  private DaggerGoldRankListHolderComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order: each create call captures the provider objects as
   * they are at that moment, so moving an assignment below its consumer would pass that consumer a
   * null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          // Read from the builder once, when the component is built, so later setter calls on the
          // same builder do not affect this provider.
          private final ClientComponent clientComponent = builder.clientComponent;

          @Override
          public ServiceManager get() {
            // Nothing is cached at this level: every get asks the client component again and fails
            // fast instead of passing null on to the model.
            ServiceManager provided = clientComponent.serviceManager();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.provideUserHomeModelProvider =
        ScopedProvider.create(
            UserHomeModule_ProvideUserHomeModelFactory.create(
                builder.userHomeModule, serviceManagerProvider));

    this.provideUserHomeViewProvider =
        ScopedProvider.create(
            UserHomeModule_ProvideUserHomeViewFactory.create(builder.userHomeModule));

    this.provideSharePolicyProvider =
        ScopedProvider.create(
            UserHomeModule_ProvideSharePolicyFactory.create(builder.userHomeModule));

    // Left unscoped: every get builds a new presenter, and all of them receive the same cached
    // model, view and share policy from this component.
    this.userHomePresenterProvider =
        UserHomePresenter_Factory.create(
            MembersInjectors.<UserHomePresenter>noOp(),
            provideUserHomeModelProvider,
            provideUserHomeViewProvider,
            provideSharePolicyProvider);

    this.goldRankListHolderMembersInjector =
        GoldRankListHolder_MembersInjector.create(
            MembersInjectors.<GoldRankListHolder>noOp(), userHomePresenterProvider);
  }

  @Override
  public void inject(GoldRankListHolder goldRankListHolder) {
    // Because the presenter provider is unscoped, injecting the same holder twice gives it two
    // different presenter instances.
    goldRankListHolderMembersInjector.injectMembers(goldRankListHolder);
  }

  public static final class Builder {
    private UserHomeModule userHomeModule;
    private ClientComponent clientComponent;

    private Builder() {}

    /**
     * A missing module is reported here as IllegalStateException, while a null passed straight to
     * a setter fails at once with NullPointerException.
     */
    public GoldRankListHolderComponent build() {
      if (userHomeModule == null) {
        throw new IllegalStateException("userHomeModule must be set");
      }
      if (clientComponent == null) {
        throw new IllegalStateException("clientComponent must be set");
      }
      return new DaggerGoldRankListHolderComponent(this);
    }

    /**
     * Rejects null immediately; a second call replaces the earlier module, and returning this lets
     * the calls be chained.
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
