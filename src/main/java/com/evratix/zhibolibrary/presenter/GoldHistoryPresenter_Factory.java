/*
 * Creates GoldHistoryPresenter objects for Dagger by combining constructor injection with member
 * injection. Each get call asks the model and root view providers for values, builds a new
 * presenter from them and then hands it to the members injector. No instance is cached or shared
 * between calls.
 */
package com.evratix.zhibolibrary.presenter;

import com.evratix.zhibolibrary.model.GoldHistoryModel;
import com.evratix.zhibolibrary.ui.view.GoldHistoryView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoldHistoryPresenter_Factory implements Factory<GoldHistoryPresenter> {
  private final MembersInjector<GoldHistoryPresenter> membersInjector;

  private final Provider<GoldHistoryModel> modelProvider;

  private final Provider<GoldHistoryView> rootViewProvider;

  public GoldHistoryPresenter_Factory(
      MembersInjector<GoldHistoryPresenter> membersInjector,
      Provider<GoldHistoryModel> modelProvider,
      Provider<GoldHistoryView> rootViewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public GoldHistoryPresenter get() {
    // Provider values are fetched on every call. Whether they are new objects depends on each
    // provider's own scope.
    GoldHistoryPresenter instance =
        new GoldHistoryPresenter(modelProvider.get(), rootViewProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GoldHistoryPresenter> create(
      MembersInjector<GoldHistoryPresenter> membersInjector,
      Provider<GoldHistoryModel> modelProvider,
      Provider<GoldHistoryView> rootViewProvider) {
    return new GoldHistoryPresenter_Factory(membersInjector, modelProvider, rootViewProvider);
  }
}
