/*
 * Retrofit endpoint for the visitor list: a POST to api.php with module, action, token pair, uid
 * and page as query parameters, emitting the raw body text.
 */
package com.quareto.sociax.t4.android.we_media.visitor;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface VisitorServer {
    @POST("api.php")
    Observable<String> getVisitor(@Query("mod") String mod, @Query("act") String act, @Query("oauth_token") String oauthToken,
                                  @Query("oauth_token_secret") String oauthTokenSecret,
                                  @Query("uid") int uid, @Query("page")int page);
}
