package com.evratix.zhibolibrary.model.api.service;

import com.evratix.zhibolibrary.model.entity.BaseJson;
import com.evratix.zhibolibrary.model.entity.UserInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Users of the live server.
 */
public interface UserService {

    /**
     * The users of these usids, comma-separated.
     */
    @GET("api.php?mod=Live&act=getUsidInfo")
    Observable<BaseJson<UserInfo[]>> getUsidInfo(@Query("usids") String usids, @Query("field") String field);

    /**
     * The signed-in user follows this user.
     */
    @GET("api.php?mod=Live&act=follow")
    Observable<BaseJson<UserInfo>> follow(@Query("usid") String usid);
}
