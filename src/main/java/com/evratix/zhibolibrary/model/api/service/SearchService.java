package com.evratix.zhibolibrary.model.api.service;

import com.evratix.zhibolibrary.model.entity.BaseJson;
import com.evratix.zhibolibrary.model.entity.SearchResult;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Search on the live server.
 */
public interface SearchService {

    /**
     * The users whose name and the live streams whose title hold the keyword; a user's item has
     * no stream.
     */
    @GET("api.php?mod=Live&act=search")
    Observable<BaseJson<SearchResult[]>> search(@Query("key") String key);
}
