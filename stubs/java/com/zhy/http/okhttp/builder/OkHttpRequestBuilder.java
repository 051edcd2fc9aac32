/*
 * Stand-in for the okhttputils library (com.zhy): the common part of its request builders.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {

    protected String url;
    protected Map<String, String> params = new LinkedHashMap<>();
    protected Request.Builder request = new Request.Builder();

    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    /**
     * Merges into earlier params here; the library's builder replaces its params with the map
     * passed.
     */
    public T params(Map<String, String> params) {
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) params).entrySet()) {
            this.params.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
        return (T) this;
    }

    public T addHeader(String name, String value) {
        request.addHeader(name, value);
        return (T) this;
    }

    public abstract RequestCall build();
}
