/*
 * Enters a stream or replay by id and vid, emitting the wrapped Stream to play.
 */
package com.evratix.zhibolibrary.model;

import com.evratix.zhibolibrary.model.entity.BaseJson;
import com.evratix.zhibolibrary.model.entity.Stream;

import rx.Observable;

public interface LivePlayModel {

    Observable<BaseJson<Stream>> enter(String id, String vid);
}
