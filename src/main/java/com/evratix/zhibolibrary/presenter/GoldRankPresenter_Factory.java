/*
 * Supplies GoldRankPresenter instances. The get method obtains a GoldRankModel and a GoldRankView
 * from its providers, constructs the presenter with them, and applies the members injector before
 * returning it.
 */
package com.evratix.zhibolibrary.presenter;

import com.evratix.zhibolibrary.model.GoldRankModel;
import com.evratix.zhibolibrary.ui.view.GoldRankView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoldRankPresenter_Factory implements Factory<GoldRankPresenter> {
  private final MembersInjector<GoldRankPresenter> membersInjector;

  private final Provider<GoldRankModel> modelProvider;

  private final Provider<GoldRankView> rootViewProvider;

  public GoldRankPresenter_Factory(
      MembersInjector<GoldRankPresenter> membersInjector,
      Provider<GoldRankModel> modelProvider,
      Provider<GoldRankView> rootViewProvider) {
    // These null checks rely on Java assertions, so they are skipped unless the runtime enables
    // them with -ea.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public GoldRankPresenter get() {
    GoldRankPresenter instance =
        new GoldRankPresenter(modelProvider.get(), rootViewProvider.get());
    // Injection follows construction, so a new presenter is fully set up before any caller
    // receives it.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * A convenience wrapper that takes its arguments in the same order as the constructor.
   */
  public static Factory<GoldRankPresenter> create(
      MembersInjector<GoldRankPresenter> membersInjector,
      Provider<GoldRankModel> modelProvider,
      Provider<GoldRankView> rootViewProvider) {
    return new GoldRankPresenter_Factory(membersInjector, modelProvider, rootViewProvider);
  }
}
