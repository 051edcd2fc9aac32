/*
 * Declares the Retrofit GET requests for replay details, likes and comments, all sent to api.php.
 * The mod and act query values, supplied by ZBReplyDetailRepository, choose the server action.
 * Each response comes wrapped in a BaseBean and is delivered as an RxJava Observable.
 */
package com.quareto.sociax.t4.android.we_media.zhibo.detail;

import com.quareto.sociax.modle.ReplayDetail;
import com.quareto.sociax.t4.android.we_media.base.BaseBean;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ZBReplayDetailServer {

    @GET("api.php")
    Observable<BaseBean<ReplayDetail>> getReplayDetail(
            @Query("mod") String mod,
            @Query("act") String act,
            @Query("source_id") String source_id,
            @Query("max_id") int max_id
    );
    @GET("api.php")
    Observable<BaseBean> getDigUserList(
            @Query("mod") String mod,
            @Query("act") String act,
            @Query("id") int id,
            @Query("max_id") int max_id,
            @Query("count") int count
    );

    @GET("api.php")
    Observable<BaseBean> dig(
            @Query("mod") String mod,
            @Query("act") String act,
            @Query("id") int id
    );
    @GET("api.php")
    Observable<BaseBean> cancelDig(
            @Query("mod") String mod,
            @Query("act") String act,
            @Query("id") int id
    );

    /**
     * The variable comment fields go through a QueryMap, so the reply-only keys are sent only when
     * the caller puts them in the map.
     */
    @GET("api.php")
    Observable<BaseBean<Integer>> comment(@Query("mod") String mod, @Query("act") String act,
                                          @QueryMap Map<String, String> options);

    /**
     * Unlike the other calls, delete sends an app_name plus the target under the commentid key,
     * not id.
     */
    @GET("api.php")
    Observable<BaseBean> deleteComment(
            @Query("mod") String mod,
            @Query("act") String act,
            @Query("app_name") String app_name,
            @Query("commentid") int comment_id
    );
}
