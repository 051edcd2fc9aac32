/*
 * Downloads a file by path and emits the raw response body for the caller to read.
 */
package com.evratix.zhibolibrary.model;

import okhttp3.ResponseBody;
import rx.Observable;

public interface HomeModel {

    Observable<ResponseBody> downloadFile(String path);
}
