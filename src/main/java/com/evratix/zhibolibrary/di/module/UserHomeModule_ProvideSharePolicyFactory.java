/*
 * Gives a component the SharePolicy made by UserHomeModule.provideSharePolicy, which creates a new
 * one on each call.
 */
package com.evratix.zhibolibrary.di.module;

import com.evratix.zhibolibrary.app.policy.SharePolicy;

import dagger.internal.Factory;

public final class UserHomeModule_ProvideSharePolicyFactory implements Factory<SharePolicy> {
  private final UserHomeModule module;

  public UserHomeModule_ProvideSharePolicyFactory(UserHomeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SharePolicy get() {
    SharePolicy provided = module.provideSharePolicy();
    if (provided == null) {
      // The module shown never returns null, so this only enforces the non-null rule for any other
      // module.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SharePolicy> create(UserHomeModule module) {
    return new UserHomeModule_ProvideSharePolicyFactory(module);
  }
}
