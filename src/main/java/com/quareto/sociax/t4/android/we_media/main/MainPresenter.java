/*
 * Loads home data, user info and follow changes through MainRepository, and toggles blacklist
 * state and uploads a new cover through Api, reporting each result to an IMainView. Each Rx
 * request is composed with the base class's mTransformer, and its Subscription is passed to
 * addSubscription. Failures go to dealError or to a view callback. The blacklist toggle instead
 * runs on a plain Thread. Loading the video list is handed to a MyZhipoPresenter built on the same
 * view.
 */
package com.quareto.sociax.t4.android.we_media.main;

import android.content.Context;
import android.text.TextUtils;

import com.quareto.sociax.api.Api;
import com.quareto.sociax.t4.android.we_media.base.AppBasePresenter;
import com.quareto.sociax.t4.android.we_media.base.WeSubscriber;
import com.quareto.sociax.t4.android.we_media.zhibo.MyZhipoPresenter;
import com.quareto.sociax.t4.exception.VerifyErrorException;
import com.quareto.sociax.t4.model.ModelUser;
import com.quareto.sociax.thinksnsbase.exception.ApiException;
import com.quareto.sociax.thinksnsbase.exception.DataInvalidException;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;

public class MainPresenter extends AppBasePresenter<IMainView> {
    private MainRepository mRepository = new MainRepository();
    /**
     * Built with this presenter's context and view, which type-checks only because IMainView
     * extends MyZhiboView.
     */
    MyZhipoPresenter mZhipoPresenter;

    public MainPresenter(Context context, IMainView rootView) {
        super(context, rootView);
        mZhipoPresenter=new MyZhipoPresenter(context,rootView);
    }

    /**
     * On success hideLoding runs before requestSuccess. Any failure passes its status and message
     * to dealError unchanged.
     */
    public void getMainHome(int uid) {
        Subscription subscription = mRepository.getMainHome(uid)
                .compose(mTransformer)
                .subscribe(new WeSubscriber<MainBean>() {
                    @Override
                    protected void onSuccess(MainBean data) {
                        mView.hideLoding();
                        mView.requestSuccess(data);
                    }

                    @Override
                    protected void onException(int status, String msg) {
                       dealError(status,msg);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Delegates with the fixed arguments false and 1 plus the uid. The results reach the view
     * through the MyZhiboView callbacks.
     */
    public void getZhiboVideoList(String uid){
        mZhipoPresenter.getUserList(false,1,uid);
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(String uid, String uname) {
        Subscription subscription = mRepository.getUserInfo(uid, uname)
                .compose(mTransformer)
                .subscribe(new WeSubscriber<ModelUser>() {
                    @Override
                    protected void onSuccess(ModelUser data) {
                        mView.hideLoding();
                        mView.show(data);
                    }

                    @Override
                    protected void onException(int status, String msg) {
                        // Only DEFAULT_ERROR takes the shared error path. Every other failure goes
                        // to onUserError with the message.
                        if(status==DEFAULT_ERROR){
                            dealError(status,msg);
                        }else{
                            mView.onUserError(msg);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * The action depends on the user's current flag: if getIsInBlackList() is true it calls
     * delBlackList, otherwise addBlackList. Any of the three caught exceptions is printed and
     * leaves ok false. For example, with the flag true, a delBlackList returning true gives
     * setUserBlackList(true, false), and a throw gives setUserBlackList(false, true). The view
     * callback runs on this new thread, not through mTransformer.
     */
    public void postUserBlackList(ModelUser user) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                //执行黑名单请求
                boolean ok = false;
                try {
                    if (!user.getIsInBlackList()) {
                        ok = new Api.Friendships().addBlackList(user);
                    } else {
                        ok = new Api.Friendships().delBlackList(user);
                    }
                } catch (ApiException e) {
                    e.printStackTrace();
                } catch (VerifyErrorException e) {
                    e.printStackTrace();
                } catch (DataInvalidException e) {
                    e.printStackTrace();
                }
                // On success the view gets the new flag. On failure it keeps the old one.
                if (ok){
                    mView.setUserBlackList(ok, !user.getIsInBlackList());
                }else {
                    mView.setUserBlackList(ok, user.getIsInBlackList());
                }
            }
        }).start();
    }

    /**
     * changeBackGround is called inside flatMap, so it runs when the chain is subscribed, not when
     * updateCover is called. Its result is turned into a String for onNext.
     */
    public void updateCover(String path){
        Subscription subscription = Observable.just(path)
                .flatMap(new Func1<String, Observable<?>>() {
                    @Override
                    public Observable<?> call(String s) {
                        return Observable.just(String.valueOf(new Api.Users().changeBackGround(s)));
                    }
                }).compose(mTransformer)
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any thrown error, including one raised by changeBackGround, is reported
                        // as DEFAULT_ERROR with its message.
                        dealError(DEFAULT_ERROR, e.getMessage());
                    }

                    @Override
                    public void onNext(String data) {
                        // An empty response is dropped, and the view gets no callback.
                        if(!TextUtils.isEmpty(data)){
                            try {
                                JSONObject jsonObject=new JSONObject(data);
                                String imageUrl=jsonObject.optString("image");
                                // resetCover runs before status is checked, and optString yields
                                // an empty string when image is absent. For example,
                                // {"status":0,"msg":"m"} calls resetCover("") and then
                                // dealError(0, "m"). A missing status also reads as 0 and counts
                                // as failure.
                                mView.resetCover(imageUrl);
                                if(jsonObject.optInt("status")!=1){
                                    dealError(jsonObject.optInt("status"),jsonObject.optString("msg"));
                                }

                            } catch (JSONException e) {
                                // A response that cannot be parsed as a JSON object is only
                                // printed, and the view gets no callback.
                                e.printStackTrace();
                            }
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 关注
     *
     * @param uid
     * @param follow 是否关注
     */
    public void changeFollow(int uid, boolean follow) {
        // A success with null data is dropped without a callback. Failures pass to dealError
        // unchanged.
        Subscription subscription = mRepository.changeFollowStatus(uid, follow).compose(mTransformer)
                .subscribe(new WeSubscriber<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        if (data != null) {
                            mView.onFollowChanged(data);
                        }
                    }

                    @Override
                    protected void onException(int status, String msg) {
                        dealError(status,msg);
                    }
                });
        addSubscription(subscription);
    }

}
