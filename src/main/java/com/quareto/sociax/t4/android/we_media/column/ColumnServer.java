/*
 * Declares the Retrofit calls for columns. All three go to "api.php", with the module and action
 * sent as "mod" and "act" query parameters and the OAuth token pair also sent as query parameters.
 * Each call returns an RxJava Observable that wraps a BaseBean. Listing is a GET that yields
 * column beans. Deleting and creating are form-encoded POSTs whose body carries the column id or
 * the column name, and both yield an Integer.
 */
package com.quareto.sociax.t4.android.we_media.column;

import com.quareto.sociax.t4.android.we_media.base.BaseBean;
import com.quareto.sociax.t4.android.we_media.main.MainBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ColumnServer {

    /**
     * 查询所有专栏
     */
    @GET("api.php")
    Observable<BaseBean<List<MainBean.ColumnBean>>> getAllColumn(@Query("mod") String mod,
                                                                 @Query("act") String act,
                                                                 @Query("oauth_token") String token,
                                                                 @Query("oauth_token_secret") String secret);

    /**
     * 删除专栏
     */
    @POST("api.php")
    @FormUrlEncoded
    Observable<BaseBean<Integer>> deleteColumn(@Query("mod") String mod,
                                               @Query("act") String act,
                                               @Query("oauth_token") String token,
                                               @Query("oauth_token_secret") String secret,
                                               @Field("weiba_id") int weiba_id);

    /**
     * 新建专栏
     */

    @POST("api.php")
    @FormUrlEncoded
    Observable<BaseBean<Integer>> addColumn(@Query("mod") String mod,
                                            @Query("act") String act,
                                            @Query("oauth_token") String token,
                                            @Query("oauth_token_secret") String secret,
                                            @Field("weiba_name") String weiba_name
    );
}
