/*
 * Assembles the ServiceManager for Dagger from six service providers: get() pulls one instance
 * from each provider and passes them, in a fixed order, to ServiceModule.provideServiceManager.
 * The constructor and create() take the same seven arguments in the same order and only store
 * them. A null ServiceManager from the module is turned into a NullPointerException, so callers of
 * get() receive either a non-null value or an exception.
 */
package com.evratix.zhibolibrary.di.module;

import com.evratix.imsdk.service.ImService;
import com.evratix.zhibolibrary.model.api.service.CommonService;
import com.evratix.zhibolibrary.model.api.service.GoldService;
import com.evratix.zhibolibrary.model.api.service.LiveService;
import com.evratix.zhibolibrary.model.api.service.SearchService;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;
import com.evratix.zhibolibrary.model.api.service.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceModule_ProvideServiceManagerFactory implements Factory<ServiceManager> {
  private final ServiceModule module;

  /**
   * There is one provider per service, and each is read once per get() call, so the factory holds
   * no service instances of its own.
   */
  private final Provider<CommonService> commonServiceProvider;

  private final Provider<LiveService> liveServiceProvider;

  private final Provider<SearchService> searchServiceProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<ImService> imServiceProvider;

  private final Provider<GoldService> goldServiceProvider;

  public ServiceModule_ProvideServiceManagerFactory(
      ServiceModule module,
      Provider<CommonService> commonServiceProvider,
      Provider<LiveService> liveServiceProvider,
      Provider<SearchService> searchServiceProvider,
      Provider<UserService> userServiceProvider,
      Provider<ImService> imServiceProvider,
      Provider<GoldService> goldServiceProvider) {
    // Each assert checks its argument only when assertions are enabled; without them a null
    // provider is stored and fails with a NullPointerException when get() calls it.
    assert module != null;
    this.module = module;
    assert commonServiceProvider != null;
    this.commonServiceProvider = commonServiceProvider;
    assert liveServiceProvider != null;
    this.liveServiceProvider = liveServiceProvider;
    assert searchServiceProvider != null;
    this.searchServiceProvider = searchServiceProvider;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
    assert imServiceProvider != null;
    this.imServiceProvider = imServiceProvider;
    assert goldServiceProvider != null;
    this.goldServiceProvider = goldServiceProvider;
  }

  @Override
  public ServiceManager get() {
    // The arguments go in the order commonService, liveService, searchService, userService,
    // imService, goldService, which must match the parameter order of provideServiceManager. Java
    // evaluates them left to right, so an exception from one provider keeps the later providers
    // from being called.
    ServiceManager provided =
        module.provideServiceManager(
            commonServiceProvider.get(),
            liveServiceProvider.get(),
            searchServiceProvider.get(),
            userServiceProvider.get(),
            imServiceProvider.get(),
            goldServiceProvider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ServiceManager> create(
      ServiceModule module,
      Provider<CommonService> commonServiceProvider,
      Provider<LiveService> liveServiceProvider,
      Provider<SearchService> searchServiceProvider,
      Provider<UserService> userServiceProvider,
      Provider<ImService> imServiceProvider,
      Provider<GoldService> goldServiceProvider) {
    return new ServiceModule_ProvideServiceManagerFactory(
        module,
        commonServiceProvider,
        liveServiceProvider,
        searchServiceProvider,
        userServiceProvider,
        imServiceProvider,
        goldServiceProvider);
  }
}
