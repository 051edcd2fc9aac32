/*
 * Builds LiveItemPresenter for dagger. Each get pulls a LiveItemModel and a LiveItemView from
 * their providers, calls the injected constructor, then runs the MembersInjector on the new
 * instance before returning it.
 */
package com.evratix.zhibolibrary.presenter;

import com.evratix.zhibolibrary.model.LiveItemModel;
import com.evratix.zhibolibrary.ui.view.LiveItemView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveItemPresenter_Factory implements Factory<LiveItemPresenter> {
  private final MembersInjector<LiveItemPresenter> membersInjector;

  private final Provider<LiveItemModel> modelProvider;

  private final Provider<LiveItemView> rootViewProvider;

  public LiveItemPresenter_Factory(
      MembersInjector<LiveItemPresenter> membersInjector,
      Provider<LiveItemModel> modelProvider,
      Provider<LiveItemView> rootViewProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored and fails later in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public LiveItemPresenter get() {
    LiveItemPresenter instance = new LiveItemPresenter(modelProvider.get(), rootViewProvider.get());
    // Members are injected after construction, so anything the constructor touches must come from
    // its parameters.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LiveItemPresenter> create(
      MembersInjector<LiveItemPresenter> membersInjector,
      Provider<LiveItemModel> modelProvider,
      Provider<LiveItemView> rootViewProvider) {
    return new LiveItemPresenter_Factory(membersInjector, modelProvider, rootViewProvider);
  }
}
