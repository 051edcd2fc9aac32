/*
 * Builds the Dagger graph that fills the injected members of ZBLPublishCoreFragment. The builder
 * gathers a PublishCoreModule, a UserHomeModule and a ClientComponent. initialize chains providers
 * so that each model, view and share policy is cached once per component, while the two presenters
 * built on them are made anew on every request. Callers use builder(), set all three inputs, call
 * build(), then inject the fragment.
 */
package com.evratix.zhibolibrary.di.component;

import com.evratix.zhibolibrary.app.policy.SharePolicy;
import com.evratix.zhibolibrary.di.module.PublishCoreModule;
import com.evratix.zhibolibrary.di.module.PublishCoreModule_ProvidePublishCoreModelFactory;
import com.evratix.zhibolibrary.di.module.PublishCoreModule_ProvidePublishCoreViewFactory;
import com.evratix.zhibolibrary.di.module.PublishCoreModule_ProvideSharePolicyFactory;
import com.evratix.zhibolibrary.di.module.UserHomeModule;
import com.evratix.zhibolibrary.di.module.UserHomeModule_ProvideSharePolicyFactory;
import com.evratix.zhibolibrary.di.module.UserHomeModule_ProvideUserHomeModelFactory;
import com.evratix.zhibolibrary.di.module.UserHomeModule_ProvideUserHomeViewFactory;
import com.evratix.zhibolibrary.model.PublishCoreModel;
import com.evratix.zhibolibrary.model.UserHomeModel;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;
import com.evratix.zhibolibrary.presenter.PublishCorePresenter;
import com.evratix.zhibolibrary.presenter.PublishCorePresenter_Factory;
import com.evratix.zhibolibrary.presenter.UserHomePresenter;
import com.evratix.zhibolibrary.presenter.UserHomePresenter_Factory;
import com.evratix.zhibolibrary.ui.fragment.ZBLPublishCoreFragment;
import com.evratix.zhibolibrary.ui.fragment.ZBLPublishCoreFragment_MembersInjector;
import com.evratix.zhibolibrary.ui.view.PublishCoreView;
import com.evratix.zhibolibrary.ui.view.UserHomeView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerPublishCoreComponent implements PublishCoreComponent {
  private MembersInjector<ZBLPublishCoreFragment> zBLPublishCoreFragmentMembersInjector;
  private Provider<PublishCoreModel> providePublishCoreModelProvider;
  private Provider<ServiceManager> serviceManagerProvider;
  private Provider<PublishCoreView> providePublishCoreViewProvider;
  private Provider<SharePolicy> provideSharePolicyProvider;
  private Provider<PublishCorePresenter> publishCorePresenterProvider;
  private Provider<UserHomeModel> provideUserHomeModelProvider;
  private Provider<UserHomeView> provideUserHomeViewProvider;
  /**
   * Backed by UserHomeModule, not PublishCoreModule, and cached apart from
   * provideSharePolicyProvider, so each presenter gets its own module's policy.
   */
  private Provider<SharePolicy> provideSharePolicyProvider1;
  private Provider<UserHomePresenter> userHomePresenterProvider;

  /**
   * Private so instances come only from Builder.build(), which has already checked every input;
   * the assert only runs when JVM assertions are enabled.
   */
  private DaggerPublishCoreComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Assigned first because both model factories take this provider when they are created and
    // would otherwise receive null. It is not cached: each get() asks the ClientComponent again.
    this.serviceManagerProvider = new Factory<ServiceManager>() {
      private final ClientComponent clientComponent = builder.clientComponent;

      @Override
      public ServiceManager get() {
        ServiceManager provided = clientComponent.serviceManager();
        // A null ServiceManager fails here with NullPointerException instead of reaching a model.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // ScopedProvider keeps the first instance it creates, so all consumers in this component share
    // one PublishCoreModel.
    this.providePublishCoreModelProvider = ScopedProvider.create(PublishCoreModule_ProvidePublishCoreModelFactory.create(builder.publishCoreModule, serviceManagerProvider));

    this.providePublishCoreViewProvider = ScopedProvider.create(PublishCoreModule_ProvidePublishCoreViewFactory.create(builder.publishCoreModule));

    this.provideSharePolicyProvider = ScopedProvider.create(PublishCoreModule_ProvideSharePolicyFactory.create(builder.publishCoreModule));

    // Unscoped: each get() builds a new PublishCorePresenter over the cached model, view and
    // policy, so two fragments injected by one component get two presenters sharing one model. The
    // no-op injector fills no superclass members.
    this.publishCorePresenterProvider = PublishCorePresenter_Factory.create(MembersInjectors.<PublishCorePresenter>noOp(), providePublishCoreModelProvider, providePublishCoreViewProvider, provideSharePolicyProvider);

    this.provideUserHomeModelProvider = ScopedProvider.create(UserHomeModule_ProvideUserHomeModelFactory.create(builder.userHomeModule, serviceManagerProvider));

    this.provideUserHomeViewProvider = ScopedProvider.create(UserHomeModule_ProvideUserHomeViewFactory.create(builder.userHomeModule));

    this.provideSharePolicyProvider1 = ScopedProvider.create(UserHomeModule_ProvideSharePolicyFactory.create(builder.userHomeModule));

    // Uses the same ServiceManager provider as the publish model, so both models reach the service
    // through one ClientComponent.
    this.userHomePresenterProvider = UserHomePresenter_Factory.create(MembersInjectors.<UserHomePresenter>noOp(), provideUserHomeModelProvider, provideUserHomeViewProvider, provideSharePolicyProvider1);

    // Comes last, since it takes the two presenter providers and the ServiceManager provider
    // assigned above.
    this.zBLPublishCoreFragmentMembersInjector = ZBLPublishCoreFragment_MembersInjector.create(MembersInjectors.noOp(), publishCorePresenterProvider, userHomePresenterProvider, serviceManagerProvider);
  }

  @Override
  public void inject(ZBLPublishCoreFragment fragment) {
    zBLPublishCoreFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private PublishCoreModule publishCoreModule;
    private UserHomeModule userHomeModule;
    private ClientComponent clientComponent;

    private Builder() {
    }

    /**
     * Checks the inputs in declaration order and throws IllegalStateException naming the first
     * missing one, before any provider is wired.
     */
    public PublishCoreComponent build() {
      if (publishCoreModule == null) {
        throw new IllegalStateException("publishCoreModule must be set");
      }
      if (userHomeModule == null) {
        throw new IllegalStateException("userHomeModule must be set");
      }
      if (clientComponent == null) {
        throw new IllegalStateException("clientComponent must be set");
      }
      return new DaggerPublishCoreComponent(this);
    }

    /**
     * Rejects null at once, so build() sees null only when the setter was never called; a second
     * call replaces the earlier module.
     */
    public Builder publishCoreModule(PublishCoreModule publishCoreModule) {
      if (publishCoreModule == null) {
        throw new NullPointerException("publishCoreModule");
      }
      this.publishCoreModule = publishCoreModule;
      return this;
    }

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
