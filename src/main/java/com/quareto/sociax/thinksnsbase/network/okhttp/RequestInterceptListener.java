/*
 * Callbacks for an OkHttp interceptor: one returns the request to send, the other sees a response
 * with its body text and returns the response to pass on.
 */
package com.quareto.sociax.thinksnsbase.network.okhttp;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public interface RequestInterceptListener {
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request);
    public Response onHttpResponse(String body, Interceptor.Chain chain, Response response);
}
