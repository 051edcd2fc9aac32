/*
 * Supplies LivePlayPresenter instances to dagger. get constructs one from the current
 * LivePlayModel and LivePlayView providers, then lets the MembersInjector fill in injected
 * members.
 */
package com.evratix.zhibolibrary.presenter;

import com.evratix.zhibolibrary.model.LivePlayModel;
import com.evratix.zhibolibrary.ui.view.LivePlayView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LivePlayPresenter_Factory implements Factory<LivePlayPresenter> {
  private final MembersInjector<LivePlayPresenter> membersInjector;

  private final Provider<LivePlayModel> modelProvider;

  private final Provider<LivePlayView> rootViewProvider;

  public LivePlayPresenter_Factory(
      MembersInjector<LivePlayPresenter> membersInjector,
      Provider<LivePlayModel> modelProvider,
      Provider<LivePlayView> rootViewProvider) {
    // The asserts guard nothing unless assertions are on. A null argument would then only fail
    // when get dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public LivePlayPresenter get() {
    LivePlayPresenter instance = new LivePlayPresenter(modelProvider.get(), rootViewProvider.get());
    // Injection happens after the constructor returns, so injected members are absent while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LivePlayPresenter> create(
      MembersInjector<LivePlayPresenter> membersInjector,
      Provider<LivePlayModel> modelProvider,
      Provider<LivePlayView> rootViewProvider) {
    // create is a plain static wrapper around the constructor.
    return new LivePlayPresenter_Factory(membersInjector, modelProvider, rootViewProvider);
  }
}
