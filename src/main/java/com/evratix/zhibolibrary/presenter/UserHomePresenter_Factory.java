/*
 * Builds UserHomePresenter instances for Dagger. get() takes the model, view and SharePolicy from
 * their providers, calls the constructor and then runs the members injector on the new object.
 * create is the static entry that wires the four providers into a factory. Every get() makes a new
 * presenter with the values the providers give at that moment.
 */
package com.evratix.zhibolibrary.presenter;

import com.evratix.zhibolibrary.app.policy.SharePolicy;
import com.evratix.zhibolibrary.model.UserHomeModel;
import com.evratix.zhibolibrary.ui.view.UserHomeView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserHomePresenter_Factory implements Factory<UserHomePresenter> {
  private final MembersInjector<UserHomePresenter> membersInjector;

  private final Provider<UserHomeModel> modelProvider;

  private final Provider<UserHomeView> rootViewProvider;

  private final Provider<SharePolicy> sharePolicyProvider;

  public UserHomePresenter_Factory(
      MembersInjector<UserHomePresenter> membersInjector,
      Provider<UserHomeModel> modelProvider,
      Provider<UserHomeView> rootViewProvider,
      Provider<SharePolicy> sharePolicyProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled; otherwise a
    // null provider is stored and fails at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
    assert sharePolicyProvider != null;
    this.sharePolicyProvider = sharePolicyProvider;
  }

  @Override
  public UserHomePresenter get() {
    UserHomePresenter instance =
        new UserHomePresenter(modelProvider.get(), rootViewProvider.get(), sharePolicyProvider.get());
    // Members injection runs after construction, so injected fields and methods are filled on an
    // object whose constructor arguments are already set.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UserHomePresenter> create(
      MembersInjector<UserHomePresenter> membersInjector,
      Provider<UserHomeModel> modelProvider,
      Provider<UserHomeView> rootViewProvider,
      Provider<SharePolicy> sharePolicyProvider) {
    return new UserHomePresenter_Factory(membersInjector, modelProvider, rootViewProvider, sharePolicyProvider);
  }
}
