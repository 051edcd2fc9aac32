/*
 * Hands out the UserHomeView stored in a UserHomeModule, throwing instead of returning null.
 */
package com.evratix.zhibolibrary.di.module;

import com.evratix.zhibolibrary.ui.view.UserHomeView;

import dagger.internal.Factory;

public final class UserHomeModule_ProvideUserHomeViewFactory implements Factory<UserHomeView> {
  private final UserHomeModule module;

  public UserHomeModule_ProvideUserHomeViewFactory(UserHomeModule module) {
    assert module != null;
    // Skipped when assertions are disabled, so a null module would break only at the first get().
    this.module = module;
  }

  @Override
  public UserHomeView get() {
    UserHomeView provided = module.provideUserHomeView();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UserHomeView> create(UserHomeModule module) {
    return new UserHomeModule_ProvideUserHomeViewFactory(module);
  }
}
