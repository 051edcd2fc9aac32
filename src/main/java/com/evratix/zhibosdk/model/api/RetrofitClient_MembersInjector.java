/*
 * Injects RetrofitClient: injectMembers sets mRetrofit from the provider on each call, so
 * injecting twice asks the provider twice. A null instance throws NullPointerException first. The
 * static create wraps the provider.
 */
package com.evratix.zhibosdk.model.api;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitClient_MembersInjector implements MembersInjector<RetrofitClient> {
  private final Provider<Retrofit> mRetrofitProvider;

  public RetrofitClient_MembersInjector(Provider<Retrofit> mRetrofitProvider) {
    assert mRetrofitProvider != null;
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public void injectMembers(RetrofitClient instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mRetrofit = mRetrofitProvider.get();
  }

  public static MembersInjector<RetrofitClient> create(Provider<Retrofit> mRetrofitProvider) {
    return new RetrofitClient_MembersInjector(mRetrofitProvider);
  }
}
