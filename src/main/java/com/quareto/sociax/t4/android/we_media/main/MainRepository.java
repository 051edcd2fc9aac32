/*
 * Wraps the MainServer that RetrofitClient provides and mostly passes its calls through unchanged.
 * It adapts a few of them. getUserInfo parses the raw reply text into BaseBean<ModelUser>.
 * changeFollowStatus picks the endpoint from the current state. getMyShareList turns its flag into
 * 1 or 0. Replays come from the live service of ZhiboApplication's component instead of
 * MainServer.
 */
package com.quareto.sociax.t4.android.we_media.main;

import com.evratix.zhibolibrary.app.ZhiboApplication;
import com.evratix.zhibolibrary.model.entity.ApiList;

import com.quareto.sociax.t4.android.we_media.base.AppBasePresenter;
import com.quareto.sociax.t4.android.we_media.base.BaseBean;
import com.quareto.sociax.t4.android.we_media.base.RetrofitClient;
import com.quareto.sociax.t4.model.ModelPost;
import com.quareto.sociax.t4.model.ModelUser;
import com.quareto.sociax.t4.model.ModelUserPhoto;
import com.quareto.sociax.t4.model.ModelWeibo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * The media page's data, from the app's server and, for replays, the live server.
 */
public class MainRepository {
    private MainServer mServer;

    public MainRepository() {
        // The server interface is fetched once per repository and reused by every call.
        mServer = RetrofitClient.getClient().provideMainServer();
    }

    public Observable<BaseBean<MainBean>> getMainHome(int uid) {
        return mServer.getMainHome(uid);
    }

    /**
     * The user as a ModelUser; a reply that is not JSON gives status DEFAULT_ERROR.
     */
    public Observable<BaseBean<ModelUser>> getUserInfo(String uid, String uname) {
        return mServer.getUserInfo(uid, uname).map(new Func1<String, BaseBean<ModelUser>>() {
            @Override
            public BaseBean<ModelUser> call(String reply) {
                BaseBean<ModelUser> bean = new BaseBean<>();
                // DEFAULT_ERROR is set before parsing, so a reply that is not JSON keeps it, with
                // the exception text as msg.
                bean.setStatus(AppBasePresenter.DEFAULT_ERROR);
                try {
                    JSONObject json = new JSONObject(reply);
                    // optInt gives 0 when status is absent, so such a reply ends with status 0,
                    // the reply's msg and no data.
                    bean.setStatus(json.optInt("status"));
                    bean.setMsg(json.optString("msg"));
                    if (bean.getStatus() == 1) {
                        // getJSONObject throws when data is absent or is not an object. The catch
                        // then keeps status 1, replaces msg with the exception text and leaves
                        // data null.
                        bean.setData(new ModelUser(json.getJSONObject("data")));
                    }
                } catch (JSONException e) {
                    bean.setMsg(e.getMessage());
                }
                return bean;
            }
        });
    }

    /**
     * @param follow whether the user is followed now: true unfollows
     */
    public Observable<BaseBean<String>> changeFollowStatus(int uid, boolean follow) {
        // A user who is followed now gets unfollow, and one who is not gets follow.
        return follow ? mServer.unfollow(uid) : mServer.follow(uid);
    }

    public Observable<BaseBean<List<ModelUserPhoto>>> getAlbumList(int uid, int count, String maxId) {
        return mServer.getAlbumList(uid, count, maxId);
    }

    public Observable<BaseBean<List<ModelPost>>> getColumnPostList(int weibaId, String maxId) {
        return mServer.getColumnPostList(weibaId, maxId);
    }

    public Observable<BaseBean<List<ModelWeibo>>> getMyShareList(int uid, String maxId, int count, boolean isTopic) {
        // The server takes the flag as a number: true is sent as 1 and false as 0.
        return mServer.getMyShareList(uid, maxId, count, isTopic ? 1 : 0);
    }

    /**
     * A user's replays, page by page, from the live server.
     */
    public Observable<ApiList> getUserReplayList(String ak, String uid, int page) {
        // The component is looked up on every call, and ak and uid are passed on as given.
        return ZhiboApplication.getZhiboClientComponent().serviceManager().getLiveService()
                .getUserReplayList(ak, uid, page);
    }
}
