/*
 * Produces HomePresenter objects for dependency injection. Each one is built from a HomeModel and
 * a HomeView taken from providers, then completed through the members injector. The providers and
 * injector are fixed at construction and reused for every get call.
 */
package com.evratix.zhibolibrary.presenter;

import com.evratix.zhibolibrary.model.HomeModel;
import com.evratix.zhibolibrary.ui.view.HomeView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> membersInjector;

  private final Provider<HomeModel> modelProvider;

  private final Provider<HomeView> rootViewProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> membersInjector,
      Provider<HomeModel> modelProvider,
      Provider<HomeView> rootViewProvider) {
    // With assertions disabled, a null argument is accepted here and only shows up as a
    // NullPointerException when get is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public HomePresenter get() {
    HomePresenter instance = new HomePresenter(modelProvider.get(), rootViewProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> membersInjector,
      Provider<HomeModel> modelProvider,
      Provider<HomeView> rootViewProvider) {
    return new HomePresenter_Factory(membersInjector, modelProvider, rootViewProvider);
  }
}
