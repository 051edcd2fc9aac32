/*
 * A Retrofit interface whose paths, relative to the client's base address, all go to api.php with
 * mod and act fixed in the path. Each parameter is added as a query field. getUserInfo returns the
 * raw reply text, which MainRepository parses. The other calls return BaseBean envelopes built by
 * the client's converter.
 */
package com.quareto.sociax.t4.android.we_media.main;

import com.quareto.sociax.t4.android.we_media.base.BaseBean;
import com.quareto.sociax.t4.model.ModelPost;
import com.quareto.sociax.t4.model.ModelUserPhoto;
import com.quareto.sociax.t4.model.ModelWeibo;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The media page's calls on the app's server; the client adds the tokens.
 */
public interface MainServer {

    /**
     * The sections of a user's home tab.
     */
    @GET("api.php?mod=User&act=weMediaHome")
    Observable<BaseBean<MainBean>> getMainHome(@Query("uid") int uid);

    /**
     * A user by uid, or by name when uid is empty; the reply as it comes, with the viewer's
     * follow, blacklist and remark of that user.
     */
    @GET("api.php?mod=User&act=show")
    Observable<String> getUserInfo(@Query("user_id") String uid, @Query("uname") String uname);

    /**
     * MainRepository.changeFollowStatus chooses between this call and unfollow by the user's
     * current follow state.
     */
    @GET("api.php?mod=User&act=follow")
    Observable<BaseBean<String>> follow(@Query("uid") int uid);

    @GET("api.php?mod=User&act=unfollow")
    Observable<BaseBean<String>> unfollow(@Query("uid") int uid);

    /**
     * A page of a user's album: count pictures after the one of max_id ("" for the first page).
     */
    @GET("api.php?mod=User&act=album")
    Observable<BaseBean<List<ModelUserPhoto>>> getAlbumList(@Query("uid") int uid, @Query("count") int count,
                                                            @Query("max_id") String maxId);

    /**
     * A page of a column's posts after the one of max_id ("0" for the first page).
     */
    @GET("api.php?mod=Weiba&act=columnPosts")
    Observable<BaseBean<List<ModelPost>>> getColumnPostList(@Query("weiba_id") int weibaId, @Query("max_id") String maxId);

    /**
     * A page of a user's shares, or of its topics.
     */
    @GET("api.php?mod=Weibo&act=userShares")
    Observable<BaseBean<List<ModelWeibo>>> getMyShareList(@Query("uid") int uid, @Query("max_id") String maxId,
                                                          @Query("count") int count, @Query("topic") int topic);
}
