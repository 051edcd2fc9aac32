/*
 * Declares app-wide singletons for Dagger: one OkHttpClient carrying RequestIntercept, one
 * Retrofit built on that client, and one WebSocket. provideRetrofit takes the client as a
 * parameter, so the graph hands it the singleton client and every Retrofit call passes through the
 * interceptor.
 */
package com.evratix.zhibolibrary.di.module;

import com.evratix.imsdk.de.tavendo.autobahn.WebSocket;
import com.evratix.zhibosdk.model.api.RequestIntercept;
import com.quareto.sociax.thinksnsbase.network.ApiHttpClient;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The live library's HTTP client and Retrofit, on the app's server setting.
 */
@Module
public class ClientModule {

    @Singleton
    @Provides
    OkHttpClient provideClient() {
        return new OkHttpClient.Builder().addInterceptor(new RequestIntercept()).build();
    }

    @Singleton
    @Provides
    Retrofit provideRetrofit(OkHttpClient client) {
        // The RxJava adapter lets service methods return Observables, and Gson turns response
        // bodies into objects.
        return new Retrofit.Builder()
                .baseUrl(ApiHttpClient.PROTOCOL_FORMAT + ApiHttpClient.HOST)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @Singleton
    @Provides
    WebSocket provideWebSocketClient() {
        return new WebSocket();
    }
}
