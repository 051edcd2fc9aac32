/*
 * mRetrofit stays null until RetrofitClient_MembersInjector fills it.
 */
package com.evratix.zhibosdk.model.api;

import javax.inject.Inject;

import retrofit2.Retrofit;

/**
 * Holds the client component's Retrofit once injected.
 */
public class RetrofitClient {
    @Inject
    Retrofit mRetrofit;
}
