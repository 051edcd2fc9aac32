/*
 * Wires the Dagger graph that injects ZBLRankingActivity. The builder takes a RankingModule and a
 * ClientComponent. initialize links a ServiceManager provider, read from the ClientComponent, to a
 * cached RankingModel and RankingView. It feeds both to an unscoped RankingPresenter factory and
 * hands that factory to the activity's members injector. Callers build through builder(), set both
 * inputs, call build(), then inject.
 */
package com.evratix.zhibolibrary.di.component;

import com.evratix.zhibolibrary.di.module.RankingModule;
import com.evratix.zhibolibrary.di.module.RankingModule_ProvideRankingModelFactory;
import com.evratix.zhibolibrary.di.module.RankingModule_ProvideRankingViewFactory;
import com.evratix.zhibolibrary.model.RankingModel;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;
import com.evratix.zhibolibrary.presenter.RankingPresenter;
import com.evratix.zhibolibrary.presenter.RankingPresenter_Factory;
import com.evratix.zhibolibrary.ui.activity.ZBLRankingActivity;
import com.evratix.zhibolibrary.ui.activity.ZBLRankingActivity_MembersInjector;
import com.evratix.zhibolibrary.ui.view.RankingView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerRankingComponent implements RankingComponent {
  private Provider<RankingModel> provideRankingModelProvider;
  private Provider<ServiceManager> serviceManagerProvider;
  private Provider<RankingView> provideRankingViewProvider;
  private Provider<RankingPresenter> rankingPresenterProvider;
  private MembersInjector<ZBLRankingActivity> zBLRankingActivityMembersInjector;

  /**
   * Reachable only from Builder.build(); the assert is checked only when JVM assertions are
   * enabled.
   */
  private DaggerRankingComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Assigned before the model provider because that factory takes this reference when it is
    // created. Each get() calls the ClientComponent again and throws NullPointerException if it
    // returns null.
    this.serviceManagerProvider = new Factory<ServiceManager>() {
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

    // Cached per component: the first RankingModel made is reused for every later presenter.
    this.provideRankingModelProvider = ScopedProvider.create(RankingModule_ProvideRankingModelFactory.create(builder.rankingModule, serviceManagerProvider));

    this.provideRankingViewProvider = ScopedProvider.create(RankingModule_ProvideRankingViewFactory.create(builder.rankingModule));

    // Unscoped, so each request yields a new RankingPresenter sharing the cached model and view;
    // the no-op injector leaves no superclass members to fill.
    this.rankingPresenterProvider = RankingPresenter_Factory.create(MembersInjectors.<RankingPresenter>noOp(), provideRankingModelProvider, provideRankingViewProvider);

    this.zBLRankingActivityMembersInjector = ZBLRankingActivity_MembersInjector.create(MembersInjectors.<ZBLRankingActivity>noOp(), rankingPresenterProvider);
  }

  @Override
  public void inject(ZBLRankingActivity activity) {
    zBLRankingActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private RankingModule rankingModule;
    private ClientComponent clientComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the first unset input, checking rankingModule before
     * clientComponent.
     */
    public RankingComponent build() {
      if (rankingModule == null) {
        throw new IllegalStateException("rankingModule must be set");
      }
      if (clientComponent == null) {
        throw new IllegalStateException("clientComponent must be set");
      }
      return new DaggerRankingComponent(this);
    }

    public Builder rankingModule(RankingModule rankingModule) {
      if (rankingModule == null) {
        throw new NullPointerException("rankingModule");
      }
      this.rankingModule = rankingModule;
      return this;
    }

    /**
     * Rejects null immediately; a second call replaces the earlier ClientComponent, which only
     * matters until initialize copies it.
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
