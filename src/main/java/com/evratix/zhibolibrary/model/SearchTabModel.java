/*
 * Searches by keyword and emits an array of results wrapped in the server's reply object.
 */
package com.evratix.zhibolibrary.model;

import com.evratix.zhibolibrary.model.entity.BaseJson;
import com.evratix.zhibolibrary.model.entity.SearchResult;

import rx.Observable;

public interface SearchTabModel {

    Observable<BaseJson<SearchResult[]>> search(String key);
}
