package com.evratix.zhibolibrary.presenter;

import com.evratix.zhibolibrary.app.policy.SharePolicy;
import com.evratix.zhibolibrary.model.UserHomeModel;
import com.evratix.zhibolibrary.model.entity.BaseJson;
import com.evratix.zhibolibrary.model.entity.UserInfo;
import com.evratix.zhibolibrary.presenter.common.BasePresenter;
import com.evratix.zhibolibrary.ui.view.UserHomeView;
import com.evratix.zhibolibrary.util.UiUtils;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * A user's card: loads the user, follows the user.
 */
public class UserHomePresenter extends BasePresenter<UserHomeModel, UserHomeView> {

    private SharePolicy mSharePolicy;

    @Inject
    public UserHomePresenter(UserHomeModel model, UserHomeView rootView, SharePolicy sharePolicy) {
        super(model, rootView);
        mSharePolicy = sharePolicy;
    }

    public void getUserInfo(String usid) {
        mSubscription = mModel.getUsidInfo(usid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseJson<UserInfo[]>>() {
                    @Override
                    public void call(BaseJson<UserInfo[]> json) {
                        if ("00000".equals(json.code) && json.data.length > 0) {
                            mRootView.showUser(json.data[0]);
                        } else {
                            mRootView.showMessage(json.message);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mRootView.showMessage(UiUtils.getString("str_net_erro"));
                    }
                });
    }

    public void follow(String usid) {
        mSubscription = mModel.follow(usid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseJson<UserInfo>>() {
                    @Override
                    public void call(BaseJson<UserInfo> json) {
                        if ("00000".equals(json.code)) {
                            mRootView.showFollowed(json.data);
                        } else {
                            mRootView.showMessage(json.message);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mRootView.showMessage(UiUtils.getString("str_net_erro"));
                    }
                });
    }
}
