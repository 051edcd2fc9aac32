/*
 * Produces StarExchangePresenter for dagger. It keeps a MembersInjector plus providers for
 * StarExchangeModel and StarExchangeView, and get combines them into a constructed,
 * member-injected presenter.
 */
package com.evratix.zhibolibrary.presenter;

import com.evratix.zhibolibrary.model.StarExchangeModel;
import com.evratix.zhibolibrary.ui.view.StarExchangeView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class StarExchangePresenter_Factory implements Factory<StarExchangePresenter> {
  private final MembersInjector<StarExchangePresenter> membersInjector;

  private final Provider<StarExchangeModel> modelProvider;

  private final Provider<StarExchangeView> rootViewProvider;

  public StarExchangePresenter_Factory(
      MembersInjector<StarExchangePresenter> membersInjector,
      Provider<StarExchangeModel> modelProvider,
      Provider<StarExchangeView> rootViewProvider) {
    // Null arguments are caught here only with assertions enabled. Otherwise they are stored and
    // fail in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public StarExchangePresenter get() {
    // Both providers are queried on every get, and the presenter is built with new each time.
    StarExchangePresenter instance =
        new StarExchangePresenter(modelProvider.get(), rootViewProvider.get());
    // Injection follows construction, so the constructor sees only its two parameters.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<StarExchangePresenter> create(
      MembersInjector<StarExchangePresenter> membersInjector,
      Provider<StarExchangeModel> modelProvider,
      Provider<StarExchangeView> rootViewProvider) {
    return new StarExchangePresenter_Factory(membersInjector, modelProvider, rootViewProvider);
  }
}
