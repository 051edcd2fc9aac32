/*
 * Loads a user's list of SearchResult items for MyZhiboView and builds playback intents.
 * getUserList fetches one page through MainRepository with an access key from stored user auth. On
 * a success code, notFilterWrapRefresh fetches the profile for the first item's usid and copies it
 * onto every item, then refresh hands the page to the view. mNotStreamListDatas gathers every page
 * since the last first-page load. Both subscriptions are kept so onDestroy can cancel pending
 * requests.
 */
package com.quareto.sociax.t4.android.we_media.zhibo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.quareto.sociax.t4.android.we_media.base.AppBasePresenter;
import com.quareto.sociax.t4.android.we_media.main.MainRepository;
import com.evratix.zhibolibrary.app.ZhiboApplication;
import com.evratix.zhibolibrary.model.LiveItemModel;
import com.evratix.zhibolibrary.model.entity.ApiList;
import com.evratix.zhibolibrary.model.entity.BaseJson;
import com.evratix.zhibolibrary.model.entity.SearchResult;
import com.evratix.zhibolibrary.model.entity.UserInfo;
import com.evratix.zhibolibrary.model.impl.LiveItemModelImpl;
import com.evratix.zhibolibrary.ui.activity.ZBLLivePlayActivity;
import com.evratix.zhibolibrary.util.UiUtils;
import com.evratix.zhibosdk.model.api.ZBApi;
import com.evratix.zhibosdk.model.api.ZBContants;
import com.evratix.zhibosdk.model.entity.ZBUserAuth;
import com.evratix.zhibosdk.utils.CommonUtils;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public  class MyZhipoPresenter extends AppBasePresenter<MyZhiboView> {
    private MainRepository mMainRepository;
    private  LiveItemModel mModel;
    private Subscription mNotFilterSubscription;

    /**
     * Every item delivered since the last first-page load; it is cleared when a page arrives with
     * isMore false.
     */
    private ArrayList<SearchResult> mNotStreamListDatas = new ArrayList<>();
    /**
     * The last successful reply, shared between the network callback and notFilterWrapRefresh;
     * each newer reply replaces it.
     */
    private ApiList mApiList;
    private Subscription mUsidSubscription;
    private Context mContext;

    public MyZhipoPresenter(Context context, MyZhiboView view) {
        super(context, view);
        this.mContext = context;
        mMainRepository = new MainRepository();
        mModel = new LiveItemModelImpl(ZhiboApplication.getZhiboClientComponent().serviceManager(), ZhiboApplication.getZhiboClientComponent().okHttpClient());
    }
    /**
     * 获取专栏列表
     * @param isMore
     */
    public void getUserList(final boolean isMore, int page,String uid) {

        // The ak sent with the request is read from user auth looked up by the MD5 hash of the SDK
        // secret.
        ZBUserAuth userAuth = ZBContants.getmUserAuth(CommonUtils.MD5encode(ZBApi.getContantsSeckret()));

        Observable<ApiList> observable = mMainRepository.getUserReplayList(userAuth.getAk(),uid,page)
                .subscribeOn(Schedulers.io())
                .map(new Func1<ApiList, ApiList>(){
                    @Override
                    public ApiList call(ApiList result) {
                        return result;
                    }
                });

        notFilterWrap(isMore, observable);
    }
    /**
     * 对于请求非过滤的终点
     *
     * @param isMore     是否是加载更多的
     * @param observable 请求的网络数据终点
     */
    private void notFilterWrap(final boolean isMore, Observable<ApiList> observable) {
        // In RxJava 1 the subscribeOn nearest the source takes effect, so the request runs on the
        // io scheduler, while observeOn delivers results and view callbacks on the main thread.
        mNotFilterSubscription = observable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (!isMore) {
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiList>() {
                    @Override
                    public void call(ApiList apiList) {
                        // Only code "00000" continues. Any other code shows the server's message
                        // and stops the indicators, leaving the list as it was.
                        if (apiList.code.equals("00000")) {
                            mApiList=apiList;
                            notFilterWrapRefresh( isMore);
                        } else {
                            mView.loadUserInfoError(apiList.message);
                            mView.onRefreshComplete();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A network or parse failure shows a generic network-error string, and for
                        // a later page the view also steps its page number back.
                        throwable.printStackTrace();
                        mView.onRefreshComplete();
                        mView.loadUserInfoError(UiUtils.getString("str_net_erro"));

                    }
                });
    }

    private void notFilterWrapRefresh(final boolean isMore) {
        // A missing or empty page skips the profile lookup and goes straight to refresh, which
        // also handles a null reply.
        if (mApiList==null||mApiList.data == null || mApiList.data.length == 0){
            refresh(mApiList, isMore);
            return;
        }
        //获取用户昵称，头像
        String usid =  mApiList.data[0].user.usid;
        if(usid.length()>0) {
            mUsidSubscription = mModel.getUsidInfo(usid, "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseJson<UserInfo[]>>() {
                        @Override
                        public void call(BaseJson<UserInfo[]> user) {
                            if (user.code.equals("00000")) {
                                UserInfo[] info = user.data;
                                // info[0] replaces each item's whole user object, so the fields of
                                // the original user, usid included, are overwritten.
                                for (int i = 0; i < mApiList.data.length; i++) {
                                    mApiList.data[i].user = info[0];
                                }
                                refresh(mApiList, isMore);
                            } else {
                                mView.loadUserInfoError(user.message);
                                mView.onRefreshComplete();
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // A failed lookup only stops the indicators; the page is not delivered
                            // and no message is shown.
                            throwable.printStackTrace();
                            mView.onRefreshComplete();
                        }
                    });
        }else{
            refresh(mApiList, isMore);
        }
    }

    /**
     * The indicators are stopped first. The view then gets only the new items together with
     * isMore, so it can replace or append.
     */
    private void refresh(ApiList apiList, boolean isMore) {
        mView.onRefreshComplete();
        ArrayList<SearchResult> tempVideoItemModels = new ArrayList<>();
        // With no data, a first page shows the accumulated list again and a later page adds none.
        if(apiList == null||apiList.data == null) {
            mView.upDataVideo(isMore ? tempVideoItemModels : mNotStreamListDatas, isMore);
            return;
        }
        int size = apiList.data.length;
        for (int i =0;i<size;i++) {
            tempVideoItemModels.add(apiList.data[i]);
        }
        // A first page starts the gathered list over, while later pages append; for example, pages
        // of 10 and then 4 leave 14 items.
        if (!isMore){
            mNotStreamListDatas.clear();
        }
        mNotStreamListDatas.addAll(tempVideoItemModels);
        mView.upDataVideo(tempVideoItemModels, isMore);

    }
    /**
     * With a recorded video, the item's user, with the video's location copied onto it, is sent
     * along with vid, cover url, title and isVideo true. Otherwise the whole item goes under
     * "data" with isVideo false. The try blocks let the intent be built even when copying the user
     * data fails.
     */
    public void startVideo(SearchResult data) {
        UserInfo user = new UserInfo();
        Intent intent = new Intent(UiUtils.getContext(), ZBLLivePlayActivity.class);
        Bundle bundle = new Bundle();
        if(data.video!=null&&!TextUtils.isEmpty(data.video.vid)){
            String iconUrl =  data.video.video_icon.getOrigin();
            try{
                user = data.user;
            } catch (Exception e) {
                e.printStackTrace();
            }
            try{
                user.location = data.video.video_location;
            } catch (Exception e) {
                e.printStackTrace();
            }
            //视频回放
            bundle.putSerializable("userInfo", user);
            bundle.putString("vid", data.video.vid);
            bundle.putString("iconUrl", iconUrl);
            bundle.putString("title", data.video.video_title);
            bundle.putBoolean("isVideo", true);
        } else{
            bundle.putSerializable("data", data);
            bundle.putBoolean("isVideo", false);
        }
        intent.putExtras(bundle);
        mView.launchActivity(intent);

    }

    /**
     * Cancels both pending requests so no callback reaches a destroyed view; call this when the
     * view goes away.
     */
    public void onDestroy() {
        unSubscribe(mNotFilterSubscription);
        unSubscribe(mUsidSubscription);

    }
    /**
     * Null or already cancelled subscriptions are ignored, so this can be called more than once.
     */
    public void unSubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
