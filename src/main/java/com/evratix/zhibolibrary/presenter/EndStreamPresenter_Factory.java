/*
 * Builds EndStreamPresenter objects for Dagger. Each get call pulls a model, a root view and a
 * share policy from the stored providers, passes them to the constructor, and then runs the
 * members injector on the new object before returning it. The static create method only wraps the
 * constructor, so a component can build the factory from its four inputs.
 */
package com.evratix.zhibolibrary.presenter;

import com.evratix.zhibolibrary.app.policy.SharePolicy;
import com.evratix.zhibolibrary.model.EndStreamModel;
import com.evratix.zhibolibrary.ui.view.EndStreamView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EndStreamPresenter_Factory implements Factory<EndStreamPresenter> {
  private final MembersInjector<EndStreamPresenter> membersInjector;

  private final Provider<EndStreamModel> modelProvider;

  private final Provider<EndStreamView> rootViewProvider;

  private final Provider<SharePolicy> sharePolicyProvider;

  public EndStreamPresenter_Factory(
      MembersInjector<EndStreamPresenter> membersInjector,
      Provider<EndStreamModel> modelProvider,
      Provider<EndStreamView> rootViewProvider,
      Provider<SharePolicy> sharePolicyProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored and fails later, in get.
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
  public EndStreamPresenter get() {
    EndStreamPresenter instance =
        new EndStreamPresenter(
            modelProvider.get(), rootViewProvider.get(), sharePolicyProvider.get());
    // Fields and methods are injected only after the constructor has run.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<EndStreamPresenter> create(
      MembersInjector<EndStreamPresenter> membersInjector,
      Provider<EndStreamModel> modelProvider,
      Provider<EndStreamView> rootViewProvider,
      Provider<SharePolicy> sharePolicyProvider) {
    return new EndStreamPresenter_Factory(
        membersInjector, modelProvider, rootViewProvider, sharePolicyProvider);
  }
}
