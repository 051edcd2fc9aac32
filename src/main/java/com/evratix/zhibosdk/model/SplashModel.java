/*
 * auth's argument is sent as the secret query value, and ZBInitConfigManager passes the MD5 of the
 * secret.
 */
package com.evratix.zhibosdk.model;

import com.evratix.zhibolibrary.model.entity.BaseJson;
import com.evratix.zhibosdk.model.entity.ZBUserAuth;

import rx.Observable;

public interface SplashModel {

    Observable<BaseJson<ZBUserAuth>> auth(String secret);
}
