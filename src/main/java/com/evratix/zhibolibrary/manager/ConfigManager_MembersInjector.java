/*
 * Fills ConfigManager.mModel from a ConfigManagerModel provider and rejects a null target.
 */
package com.evratix.zhibolibrary.manager;

import com.evratix.zhibolibrary.model.ConfigManagerModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfigManager_MembersInjector implements MembersInjector<ConfigManager> {
  private final Provider<ConfigManagerModel> mModelProvider;

  public ConfigManager_MembersInjector(Provider<ConfigManagerModel> mModelProvider) {
    assert mModelProvider != null;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public void injectMembers(ConfigManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the package-private field directly, which works only because this class is in the
    // same package; each call asks the provider again and replaces any earlier value.
    instance.mModel = mModelProvider.get();
  }

  public static MembersInjector<ConfigManager> create(Provider<ConfigManagerModel> mModelProvider) {
    return new ConfigManager_MembersInjector(mModelProvider);
  }
}
