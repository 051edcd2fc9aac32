/*
 * Creates RankingPresenter for dagger from a MembersInjector and providers for RankingModel and
 * RankingView. get builds the presenter through its constructor and then injects members into it.
 */
package com.evratix.zhibolibrary.presenter;

import com.evratix.zhibolibrary.model.RankingModel;
import com.evratix.zhibolibrary.ui.view.RankingView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RankingPresenter_Factory implements Factory<RankingPresenter> {
  private final MembersInjector<RankingPresenter> membersInjector;

  private final Provider<RankingModel> modelProvider;

  private final Provider<RankingView> rootViewProvider;

  public RankingPresenter_Factory(
      MembersInjector<RankingPresenter> membersInjector,
      Provider<RankingModel> modelProvider,
      Provider<RankingView> rootViewProvider) {
    // Checked only when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public RankingPresenter get() {
    // Each get calls both providers again and uses new, so this factory never reuses a presenter.
    RankingPresenter instance =
        new RankingPresenter(modelProvider.get(), rootViewProvider.get());
    // Runs after construction, so injected members cannot be relied on inside the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RankingPresenter> create(
      MembersInjector<RankingPresenter> membersInjector,
      Provider<RankingModel> modelProvider,
      Provider<RankingView> rootViewProvider) {
    return new RankingPresenter_Factory(membersInjector, modelProvider, rootViewProvider);
  }
}
