/*
 * Supplies the application context, an OkHttp client that routes every request through
 * RequestIntercept, a Retrofit on that client with RxJava and Gson support, and a WebSocket, each
 * once per component. provideRetrofit takes the client as a parameter, so every service that
 * Retrofit creates is intercepted as well.
 */
package com.evratix.zhibosdk.di.module;

import android.content.Context;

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
 * The SDK's application context, HTTP client and Retrofit, on the app's server setting.
 */
@Module
public class ClientModule {
    private Context mContext;

    public ClientModule(Context context) {
        // Keeps the application context rather than the one passed in, so an Activity given here
        // is not held for as long as the module lives.
        mContext = context.getApplicationContext();
    }

    @Singleton
    @Provides
    Context provideApplicationContext() {
        return mContext;
    }

    @Singleton
    @Provides
    OkHttpClient provideClient() {
        return new OkHttpClient.Builder().addInterceptor(new RequestIntercept()).build();
    }

    @Singleton
    @Provides
    Retrofit provideRetrofit(OkHttpClient client) {
        // Retrofit requires a base URL that ends in '/', or build throws. Relative service paths
        // such as api.php resolve against this base.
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
