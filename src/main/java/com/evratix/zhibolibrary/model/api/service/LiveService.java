package com.evratix.zhibolibrary.model.api.service;

import com.evratix.zhibolibrary.model.entity.ApiList;
import com.evratix.zhibolibrary.model.entity.BaseJson;
import com.evratix.zhibolibrary.model.entity.SearchResult;
import com.evratix.zhibolibrary.model.entity.Stream;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Live streams and replays on the app's server.
 */
public interface LiveService {

    /**
     * order "online" (streams live now), "follow" (those of the users followed) or "video"
     * (replays, by videoOrder "all", "follow" or "own"); location filters when not empty.
     */
    @GET("api.php?mod=Live&act=getList")
    Observable<BaseJson<SearchResult[]>> getList(@Query("order") String order, @Query("video_order") String videoOrder,
                                                 @Query("location") String location, @Query("page") int page);

    /**
     * A new stream of the signed-in user, not live until published.
     */
    @GET("api.php?mod=Live&act=initStream")
    Observable<BaseJson<Stream>> initStream();

    /**
     * Puts the stream live under this title.
     */
    @GET("api.php?mod=Live&act=publish")
    Observable<BaseJson<Stream>> publish(@Query("id") String id, @Query("title") String title);

    /**
     * Ends the stream, which becomes a replay; gives its summary.
     */
    @GET("api.php?mod=Live&act=endStream")
    Observable<BaseJson<Stream>> endStream(@Query("id") String id);

    /**
     * Enters the stream of this id, or the replay of this vid: what the player plays.
     */
    @GET("api.php?mod=Live&act=enter")
    Observable<BaseJson<Stream>> enter(@Query("id") String id, @Query("vid") String vid);

    /**
     * A user's replays, page by page, for an access key.
     */
    @GET("api.php?mod=Live&act=getUserReplayList")
    Observable<ApiList> getUserReplayList(@Query("ak") String ak, @Query("uid") String uid, @Query("page") int page);
}
