/*
 * Lazily builds and caches one Retrofit instance for the media APIs and hands out service
 * interfaces from it. initClient reads the protocol and host from string-array resources. It adds
 * an interceptor that puts the OAuth token pair, the API type and the API version on every request
 * as common query parameters, and it sets 10-second connect and read timeouts. The token values
 * are captured when the client is built, so reset must be called for the next getClient to rebuild
 * the client with new tokens or host settings.
 */
package com.quareto.sociax.t4.android.we_media.base;

import com.quareto.sociax.api.CommonRequestIntercept;
import com.quareto.sociax.t4.android.Quareto;
import com.quareto.sociax.t4.android.we_media.column.ColumnServer;
import com.quareto.sociax.t4.android.we_media.main.MainServer;
import com.quareto.sociax.t4.android.we_media.visitor.VisitorServer;
import com.quareto.sociax.t4.android.we_media.zhibo.detail.ZBReplayDetailServer;
import com.quareto.sociax.thinksnsbase.network.ApiHttpClient;
import com.evratix.zhibosdk.model.api.RequestIntercept;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.sybebex.www.R;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitClient {
    private static RetrofitClient mClient = null;
    private Retrofit mRetrofit = null;
    private RetrofitClient() {
        initClient();
    }

    public static RetrofitClient getClient() {
        if (mClient == null) {
            mClient = new RetrofitClient();
        }
        return mClient;
    }

    public static void reset(){
        mClient = null;
    }

    protected void initClient() {
        String[] configHost = Quareto.getContext().getResources().getStringArray(R.array.site_url);  //域名
        String[] proctol = Quareto.getContext().getResources().getStringArray(R.array.protocol); //协议头
        // Index 0 of each resource array gives the scheme and the host. Indices 3 and 4 of the
        // host array supply api_type and api_version, so that array needs at least five entries.
        String host = proctol[0] + "://" + configHost[0];
        Map<String, String> queryParameterMap = new HashMap<>();
        queryParameterMap.put("oauth_token", ApiHttpClient.TOKEN);
        queryParameterMap.put("oauth_token_secret", ApiHttpClient.TOKEN_SECRET);
        queryParameterMap.put("api_type", configHost[3]);
        queryParameterMap.put("api_version", configHost[4]);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new CommonRequestIntercept(queryParameterMap))//公共参数拦截
                .addNetworkInterceptor(Quareto.getApplication().getNetWorkInterceptor())//网络相关设置
                .addInterceptor(new RequestIntercept())
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)//连接超时时间
                .readTimeout(10000L, TimeUnit.MILLISECONDS)//读超时时间
                .build();
        // Scalars is registered before Gson, so String and primitive return types are converted as
        // plain text and everything else as JSON.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(host)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }

    /**
     * Each call creates a new proxy, so callers such as ColumnRepository keep the result.
     */
    public MainServer provideMainServer() {
        return mRetrofit.create(MainServer.class);
    }

    public ColumnServer provideColumnServer() {
        return mRetrofit.create(ColumnServer.class);
    }
    public ZBReplayDetailServer provideZBReplyDetailServer(){
        return mRetrofit.create(ZBReplayDetailServer.class);
    }
    public VisitorServer provideVisitorServer(){
        return mRetrofit.create(VisitorServer.class);
    }
}
