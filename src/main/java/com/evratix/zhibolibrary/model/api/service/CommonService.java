package com.evratix.zhibolibrary.model.api.service;

import com.evratix.zhibolibrary.model.entity.BaseJson;
import com.evratix.zhibosdk.model.entity.ZBUserAuth;

import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;
import rx.Observable;

public interface CommonService {

    @GET
    Observable<ResponseBody> downloadFile(@Url String path);

    /**
     * The access key for the MD5 of the app's secret.
     */
    @GET("api.php?mod=Live&act=auth")
    Observable<BaseJson<ZBUserAuth>> auth(@Query("secret") String secret);
}
