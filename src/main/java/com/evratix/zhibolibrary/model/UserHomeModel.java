/*
 * Loads a single usid's info as an array and follows that user, each returned as an Observable of
 * the wrapped reply.
 */
package com.evratix.zhibolibrary.model;

import com.evratix.zhibolibrary.model.entity.BaseJson;
import com.evratix.zhibolibrary.model.entity.UserInfo;

import rx.Observable;

public interface UserHomeModel {

    Observable<BaseJson<UserInfo[]>> getUsidInfo(String usid);

    Observable<BaseJson<UserInfo>> follow(String usid);
}
