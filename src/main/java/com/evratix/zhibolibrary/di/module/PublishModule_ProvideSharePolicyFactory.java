/*
 * Gives out a SharePolicy from PublishModule.provideSharePolicy, which builds a new one per call,
 * so any reuse depends on the component's scope.
 */
package com.evratix.zhibolibrary.di.module;

import com.evratix.zhibolibrary.app.policy.SharePolicy;

import dagger.internal.Factory;

public final class PublishModule_ProvideSharePolicyFactory implements Factory<SharePolicy> {
  private final PublishModule module;

  public PublishModule_ProvideSharePolicyFactory(PublishModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SharePolicy get() {
    SharePolicy provided = module.provideSharePolicy();
    // This keeps the non-null contract, though the module shown returns a new object on every
    // call.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SharePolicy> create(PublishModule module) {
    return new PublishModule_ProvideSharePolicyFactory(module);
  }
}
