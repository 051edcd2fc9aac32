/*
 * An OkHttp interceptor that rebuilds each outgoing request with four query parameters appended,
 * then passes the rebuilt request on down the chain.
 */
package com.evratix.zhibosdk.model.api;

import com.quareto.sociax.api.Api;
import com.quareto.sociax.thinksnsbase.network.ApiHttpClient;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Signs every request of the live library with the signed-in user's tokens and the API's type
 * and version, as the app's own requests are.
 */
public class RequestIntercept implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The values are read on each request, so token changes after sign-in apply to the next
        // call. addQueryParameter appends, so a URL that already carries one of these names ends
        // up with it twice.
        HttpUrl url = chain.request().url().newBuilder()
                .addQueryParameter("oauth_token", ApiHttpClient.TOKEN)
                .addQueryParameter("oauth_token_secret", ApiHttpClient.TOKEN_SECRET)
                .addQueryParameter("api_type", Api.getmApiType())
                .addQueryParameter("api_version", Api.getmApiVersion())
                .build();
        return chain.proceed(chain.request().newBuilder().url(url).build());
    }
}
