/*
 * Dagger factory that calls provideSharePolicy on each get, so unless something outside caches it,
 * each call gives a new SharePolicy.
 */
package com.evratix.zhibolibrary.di.module;

import com.evratix.zhibolibrary.app.policy.SharePolicy;

import dagger.internal.Factory;

public final class PublishCoreModule_ProvideSharePolicyFactory implements Factory<SharePolicy> {
  private final PublishCoreModule module;

  public PublishCoreModule_ProvideSharePolicyFactory(PublishCoreModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SharePolicy get() {
    SharePolicy provided = module.provideSharePolicy();
    // The check keeps a null SharePolicy from being injected into a non-@Nullable binding.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SharePolicy> create(PublishCoreModule module) {
    return new PublishCoreModule_ProvideSharePolicyFactory(module);
  }
}
