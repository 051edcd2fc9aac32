/*
 * Implements UserHomeModel over the UserService from the ServiceManager: it fetches one user's
 * details and follows a user, and each method returns the service's Observable unchanged.
 */
package com.evratix.zhibolibrary.model.impl;

import com.evratix.zhibolibrary.model.UserHomeModel;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;
import com.evratix.zhibolibrary.model.api.service.UserService;
import com.evratix.zhibolibrary.model.entity.BaseJson;
import com.evratix.zhibolibrary.model.entity.UserInfo;

import rx.Observable;

public class UserHomeModelImpl implements UserHomeModel {

    private UserService mService;

    public UserHomeModelImpl(ServiceManager serviceManager) {
        mService = serviceManager.getUserService();
    }

    @Override
    public Observable<BaseJson<UserInfo[]>> getUsidInfo(String usid) {
        // Reuses the same UserService call that LiveItemModelImpl makes with a usids list, here
        // with one usid and a fixed field argument, so the result is still an array.
        return mService.getUsidInfo(usid, "");
    }

    @Override
    public Observable<BaseJson<UserInfo>> follow(String usid) {
        return mService.follow(usid);
    }
}
