/*
 * Fetches any address given at call time: @Url supplies the full address, resolved against the
 * Retrofit base, and the body arrives unparsed.
 */
package com.evratix.zhibolibrary.model.api.service;

import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Url;
import rx.Observable;

public interface CommonService {

    @GET
    Observable<ResponseBody> downloadFile(@Url String path);
}
