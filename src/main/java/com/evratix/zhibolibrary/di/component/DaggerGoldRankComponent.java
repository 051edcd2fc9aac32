/*
 * Wires the gold ranking screen. A ServiceManager from the parent ClientComponent goes into
 * GoldRankModule to make a GoldRankModel, and the module also makes a GoldRankView. Both cached
 * providers feed the presenter factory, and the members injector gives the resulting presenter to
 * ZBLGoldRankActivity on inject. build() checks that both the module and the parent component were
 * set.
 */
package com.evratix.zhibolibrary.di.component;

import com.evratix.zhibolibrary.di.module.GoldRankModule;
import com.evratix.zhibolibrary.di.module.GoldRankModule_ProvideGoldRankModelFactory;
import com.evratix.zhibolibrary.di.module.GoldRankModule_ProvideGoldRankViewFactory;
import com.evratix.zhibolibrary.model.GoldRankModel;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;
import com.evratix.zhibolibrary.presenter.GoldRankPresenter;
import com.evratix.zhibolibrary.presenter.GoldRankPresenter_Factory;
import com.evratix.zhibolibrary.ui.activity.ZBLGoldRankActivity;
import com.evratix.zhibolibrary.ui.activity.ZBLGoldRankActivity_MembersInjector;
import com.evratix.zhibolibrary.ui.view.GoldRankView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerGoldRankComponent implements GoldRankComponent {
  private Provider<GoldRankModel> provideGoldRankModelProvider;

  private Provider<GoldRankView> provideGoldRankViewProvider;

  private Provider<GoldRankPresenter> goldRankPresenterProvider;

  private MembersInjector<ZBLGoldRankActivity> zBLGoldRankActivityMembersInjector;

  private Provider<ServiceManager> serviceManagerProvider;

  private DaggerGoldRankComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Delegates each get() to the parent's serviceManager() without caching, and throws
    // NullPointerException if the parent returns null.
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

    // Assigned after the adapter it takes; being scoped, every presenter built by this component
    // shares this one model.
    this.provideGoldRankModelProvider =
        ScopedProvider.create(
            GoldRankModule_ProvideGoldRankModelFactory.create(
                builder.goldRankModule, serviceManagerProvider));

    // Built from the module alone and cached, so every presenter and inject through this component
    // sees one view object.
    this.provideGoldRankViewProvider =
        ScopedProvider.create(
            GoldRankModule_ProvideGoldRankViewFactory.create(builder.goldRankModule));

    // Not wrapped in ScopedProvider, so this component caches no presenter. The first argument is
    // a members injector that does nothing.
    this.goldRankPresenterProvider =
        GoldRankPresenter_Factory.create(
            MembersInjectors.noOp(),
            provideGoldRankModelProvider,
            provideGoldRankViewProvider);

    this.zBLGoldRankActivityMembersInjector =
        ZBLGoldRankActivity_MembersInjector.create(
            MembersInjectors.noOp(), goldRankPresenterProvider);
  }

  @Override
  public void inject(ZBLGoldRankActivity activity) {
    // Takes a presenter from goldRankPresenterProvider when called and writes it into the
    // activity.
    zBLGoldRankActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private GoldRankModule goldRankModule;

    private ClientComponent clientComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing piece, checking goldRankModule before
     * clientComponent.
     */
    public GoldRankComponent build() {
      if (goldRankModule == null) {
        throw new IllegalStateException("goldRankModule must be set");
      }
      if (clientComponent == null) {
        throw new IllegalStateException("clientComponent must be set");
      }
      return new DaggerGoldRankComponent(this);
    }

    /**
     * Null throws NullPointerException at once; skipping the call is reported by build() instead.
     */
    public Builder goldRankModule(GoldRankModule goldRankModule) {
      if (goldRankModule == null) {
        throw new NullPointerException("goldRankModule");
      }
      this.goldRankModule = goldRankModule;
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
