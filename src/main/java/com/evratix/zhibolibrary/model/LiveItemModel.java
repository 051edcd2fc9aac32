/*
 * Fetches a page of list items by order, replay order, location and page, and looks up users by a
 * usids string with a field selector; both emit the server's wrapped reply.
 */
package com.evratix.zhibolibrary.model;

import com.evratix.zhibolibrary.model.entity.BaseJson;
import com.evratix.zhibolibrary.model.entity.SearchResult;
import com.evratix.zhibolibrary.model.entity.UserInfo;

import rx.Observable;

public interface LiveItemModel {

    Observable<BaseJson<SearchResult[]>> getList(String order, String videoOrder, String location, int page);

    Observable<BaseJson<UserInfo[]>> getUsidInfo(String usids, String field);
}
