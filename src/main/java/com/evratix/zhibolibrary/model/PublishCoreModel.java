/*
 * Publishes a prepared stream under a title and emits the server's wrapped Stream reply once it
 * answers.
 */
package com.evratix.zhibolibrary.model;

import com.evratix.zhibolibrary.model.entity.BaseJson;
import com.evratix.zhibolibrary.model.entity.Stream;

import rx.Observable;

public interface PublishCoreModel {

    Observable<BaseJson<Stream>> publish(String id, String title);
}
