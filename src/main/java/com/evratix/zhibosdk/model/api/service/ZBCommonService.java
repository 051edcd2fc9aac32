/*
 * A Retrofit interface. auth resolves against the base URL and returns a cold Observable, so no
 * request goes out until something subscribes.
 */
package com.evratix.zhibosdk.model.api.service;

import com.evratix.zhibolibrary.model.entity.BaseJson;
import com.evratix.zhibosdk.model.entity.ZBUserAuth;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

public interface ZBCommonService {

    /**
     * The access key for the MD5 of the app's secret.
     */
    @GET("api.php?mod=Live&act=auth")
    Observable<BaseJson<ZBUserAuth>> auth(@Query("secret") String secret);
}
