/*
 * Builds the injector for the gold history screen. The parent ClientComponent's ServiceManager
 * feeds a GoldHistoryModel from GoldHistoryModule, and the same module supplies a GoldHistoryView.
 * Both go to the presenter factory, whose provider fills ZBLGoldHistoryActivity on inject. The
 * component caches the model and view but not the presenter. build() requires both the module and
 * the parent component, and neither has a default.
 */
package com.evratix.zhibolibrary.di.component;

import com.evratix.zhibolibrary.di.module.GoldHistoryModule;
import com.evratix.zhibolibrary.di.module.GoldHistoryModule_ProvideGoldHistoryModelFactory;
import com.evratix.zhibolibrary.di.module.GoldHistoryModule_ProvideGoldHistoryViewFactory;
import com.evratix.zhibolibrary.model.GoldHistoryModel;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;
import com.evratix.zhibolibrary.presenter.GoldHistoryPresenter;
import com.evratix.zhibolibrary.presenter.GoldHistoryPresenter_Factory;
import com.evratix.zhibolibrary.ui.activity.ZBLGoldHistoryActivity;
import com.evratix.zhibolibrary.ui.activity.ZBLGoldHistoryActivity_MembersInjector;
import com.evratix.zhibolibrary.ui.view.GoldHistoryView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerGoldHistoryComponent implements GoldHistoryComponent {
  private Provider<GoldHistoryModel> provideGoldHistoryModelProvider;

  private Provider<GoldHistoryView> provideGoldHistoryViewProvider;

  private Provider<GoldHistoryPresenter> goldHistoryPresenterProvider;

  private MembersInjector<ZBLGoldHistoryActivity> zBLGoldHistoryActivityMembersInjector;

  private Provider<ServiceManager> serviceManagerProvider;

  private DaggerGoldHistoryComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Keeps the parent component read when initialize runs, so later calls on the builder don't
    // affect this instance. Every get() asks the parent again and rejects a null result.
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

    // Must follow the line above because it takes serviceManagerProvider. Because it is scoped,
    // the model factory is used only on the first get().
    this.provideGoldHistoryModelProvider =
        ScopedProvider.create(
            GoldHistoryModule_ProvideGoldHistoryModelFactory.create(
                builder.goldHistoryModule, serviceManagerProvider));

    this.provideGoldHistoryViewProvider =
        ScopedProvider.create(
            GoldHistoryModule_ProvideGoldHistoryViewFactory.create(builder.goldHistoryModule));

    // Unscoped, so this component keeps no presenter; each inject asks the factory again, passing
    // the cached model and view, with a members injector that does nothing as the first argument.
    this.goldHistoryPresenterProvider =
        GoldHistoryPresenter_Factory.create(
            MembersInjectors.noOp(),
            provideGoldHistoryModelProvider,
            provideGoldHistoryViewProvider);

    this.zBLGoldHistoryActivityMembersInjector =
        ZBLGoldHistoryActivity_MembersInjector.create(
            MembersInjectors.noOp(), goldHistoryPresenterProvider);
  }

  @Override
  public void inject(ZBLGoldHistoryActivity activity) {
    // Fills the activity's injected fields, taking a presenter from goldHistoryPresenterProvider
    // at call time.
    zBLGoldHistoryActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private GoldHistoryModule goldHistoryModule;

    private ClientComponent clientComponent;

    private Builder() {}

    /**
     * The module is checked before the parent component, so if both are missing the message names
     * goldHistoryModule.
     */
    public GoldHistoryComponent build() {
      if (goldHistoryModule == null) {
        throw new IllegalStateException("goldHistoryModule must be set");
      }
      if (clientComponent == null) {
        throw new IllegalStateException("clientComponent must be set");
      }
      return new DaggerGoldHistoryComponent(this);
    }

    public Builder goldHistoryModule(GoldHistoryModule goldHistoryModule) {
      if (goldHistoryModule == null) {
        throw new NullPointerException("goldHistoryModule");
      }
      this.goldHistoryModule = goldHistoryModule;
      return this;
    }

    /**
     * Null throws NullPointerException here; never calling this makes build() throw
     * IllegalStateException instead.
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
