/*
 * Loads one user's details and follows a user through the injected model. Each call passes its
 * Observable to BasePresenter.request, which unwraps the reply, so only a successful reply reaches
 * these callbacks. Each call stores its Subscription in mSubscription, replacing the one held
 * before, and onDestroy ends whichever is held at that time.
 */
package com.evratix.zhibolibrary.presenter;

import com.evratix.zhibolibrary.app.policy.SharePolicy;
import com.evratix.zhibolibrary.model.UserHomeModel;
import com.evratix.zhibolibrary.model.entity.UserInfo;
import com.evratix.zhibolibrary.presenter.common.BasePresenter;
import com.evratix.zhibolibrary.ui.view.UserHomeView;

import javax.inject.Inject;

import rx.functions.Action1;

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
        mSubscription = request(mModel.getUsidInfo(usid), new Action1<UserInfo[]>() {
            @Override
            public void call(UserInfo[] data) {
                // Only the first user of the reply is shown, and an empty array shows nothing and
                // leaves the view as it was.
                if (data.length > 0) {
                    mRootView.showUser(data[0]);
                }
            }
        });
    }

    public void follow(String usid) {
        mSubscription = request(mModel.follow(usid), new Action1<UserInfo>() {
            @Override
            public void call(UserInfo data) {
                // The view gets the UserInfo that the follow reply carries as its data.
                mRootView.showFollowed(data);
            }
        });
    }
}
