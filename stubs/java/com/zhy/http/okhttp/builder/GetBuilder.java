/*
 * Stand-in for the okhttputils library (com.zhy): a GET with the params in the query, each
 * encoded as Uri.Builder encodes a query parameter.
 */
package com.zhy.http.okhttp.builder;

import android.net.Uri;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    public RequestCall build() {
        Uri.Builder uri = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            uri.appendQueryParameter(param.getKey(), param.getValue());
        }
        return new RequestCall(request.url(uri.build().toString()).build());
    }
}
