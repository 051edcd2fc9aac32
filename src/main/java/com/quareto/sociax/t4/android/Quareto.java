/*
 * The application object that sets up app-wide services and hands them out through static getters.
 * onCreate stores the instance, opens the user database, initializes the Api and the live library,
 * and creates the crash reporter; getMy then caches the user read from that database, and getProxy
 * makes the video cache proxy on first use. The statics are filled in onCreate, so they are only
 * valid after the application is created.
 */
package com.quareto.sociax.t4.android;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.danikula.videocache.HttpProxyCacheServer;

import com.evratix.zhibolibrary.app.ZhiboApplication;
import com.quareto.sociax.api.Api;
import com.quareto.sociax.api.ApiEvent;
import com.quareto.sociax.db.UserSqlHelper;
import com.quareto.sociax.t4.android.we_media.base.RetrofitClient;
import com.quareto.sociax.t4.model.ModelUser;
import com.quareto.sociax.thinksnsbase.base.BaseApplication;
import com.quareto.sociax.thinksnsbase.exception.UserDataInvalidException;

import java.io.IOException;

import im.fir.sdk.BugHdClient;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The application: reads the server setting at start, keeps the signed-in user and starts the
 * crash reporter.
 */
public class Quareto extends BaseApplication {

    private static Quareto mApplication;
    private static UserSqlHelper mUserSql;
    private static ModelUser mMy;
    private static HttpProxyCacheServer mProxy;
    private ApiEvent mApiEvent = new ApiEvent();
    private BugHdClient mBugHdClient;

    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;
        mUserSql = new UserSqlHelper(this);
        // Clearing the cache makes the first getMy read the user from the database.
        mMy = null;
        Api.init(this);
        mBugHdClient = new BugHdClient(this);
        ZhiboApplication.init(this);
    }

    public static Quareto getApplication() {
        return mApplication;
    }

    public ApiEvent getApiEvent() {
        return mApiEvent;
    }

    public BugHdClient getBugHdClient() {
        return mBugHdClient;
    }

    public static UserSqlHelper getUserSql() {
        return mUserSql;
    }

    /**
     * The signed-in user, or null when nobody is signed in.
     */
    public static ModelUser getMy() {
        // The database is read only while nothing is cached; when no user is stored it returns
        // null without caching, so the next call reads again and picks up a later sign-in.
        if (mMy == null) {
            try {
                mMy = mUserSql.getLoginedUser();
            } catch (UserDataInvalidException e) {
                return null;
            }
        }
        return mMy;
    }

    public static void setMy(ModelUser user) {
        // Only the in-memory cache changes; the stored row is untouched, so after a restart getMy
        // returns whatever UserSqlHelper holds. Passing null makes the next getMy read the
        // database again.
        mMy = user;
    }

    /**
     * The app-wide caching proxy the videos play through.
     */
    public static HttpProxyCacheServer getProxy() {
        if (mProxy == null) {
            // One server for the whole app, so every player shares the same cache.
            mProxy = new HttpProxyCacheServer(mApplication);
        }
        return mProxy;
    }

    /**
     * Loads a URL or local path into the view.
     */
    public void displayImage(String url, ImageView imageView) {
        // Glide is bound to the application here, so the load is not tied to any screen's
        // lifecycle.
        Glide.with(this).load(url).into(imageView);
    }

    public static void clearAllActivity() {
        finishAllActivity();
    }

    /**
     * The network interceptor of the media page's client: it asks the server not to keep
     * the connection, since each page's requests come in short bursts.
     */
    public Interceptor getNetWorkInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                return chain.proceed(chain.request().newBuilder().header("Connection", "close").build());
            }
        };
    }

    /**
     * Stops what runs for the signed-in user in the background: the live library's client is
     * built again for the next user.
     */
    public void stopService() {
        RetrofitClient.reset();
    }
}
