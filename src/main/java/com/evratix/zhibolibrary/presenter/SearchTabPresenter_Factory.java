/*
 * Hands dagger SearchTabPresenter instances. get reads the SearchTabModel and SearchTabView
 * providers, passes them to the injected constructor, and runs the MembersInjector on the result
 * before returning it.
 */
package com.evratix.zhibolibrary.presenter;

import com.evratix.zhibolibrary.model.SearchTabModel;
import com.evratix.zhibolibrary.ui.view.SearchTabView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchTabPresenter_Factory implements Factory<SearchTabPresenter> {
  private final MembersInjector<SearchTabPresenter> membersInjector;

  private final Provider<SearchTabModel> modelProvider;

  private final Provider<SearchTabView> rootViewProvider;

  public SearchTabPresenter_Factory(
      MembersInjector<SearchTabPresenter> membersInjector,
      Provider<SearchTabModel> modelProvider,
      Provider<SearchTabView> rootViewProvider) {
    // These assertions are skipped unless enabled at run time, in which case null arguments are
    // stored without complaint.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public SearchTabPresenter get() {
    // get builds a new presenter on every call. Whether model and view are shared depends on their
    // providers.
    SearchTabPresenter instance = new SearchTabPresenter(modelProvider.get(), rootViewProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SearchTabPresenter> create(
      MembersInjector<SearchTabPresenter> membersInjector,
      Provider<SearchTabModel> modelProvider,
      Provider<SearchTabView> rootViewProvider) {
    // create only wraps the constructor.
    return new SearchTabPresenter_Factory(membersInjector, modelProvider, rootViewProvider);
  }
}
