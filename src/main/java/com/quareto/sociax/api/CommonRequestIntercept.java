/*
 * OkHttp interceptor that adds the shared parameters, from the map given at construction, to every
 * outgoing request's query before the request proceeds down the chain.
 */
package com.quareto.sociax.api;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Adds the common parameters (tokens, api type and version) to each request's query, where the
 * request does not carry them already.
 */
public class CommonRequestIntercept implements Interceptor {
    /**
     * The constructor keeps the given map without copying it, so later changes to that map reach
     * the requests that follow.
     */
    private final Map<String, String> mParams;

    public CommonRequestIntercept(Map<String, String> params) {
        mParams = params;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        HttpUrl.Builder url = chain.request().url().newBuilder();
        for (Map.Entry<String, String> param : mParams.entrySet()) {
            // Checks the request's own URL, so a value it already carries wins; e.g. ?token=a with
            // {token=b, v=1} adds only v=1.
            if (chain.request().url().queryParameter(param.getKey()) == null) {
                url.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        return chain.proceed(chain.request().newBuilder().url(url.build()).build());
    }
}
