package com.quareto.sociax.t4.android.we_media.main;

import com.evratix.zhibolibrary.app.ZhiboApplication;
import com.evratix.zhibolibrary.model.entity.ApiList;

import rx.Observable;

/**
 * The media page's data.
 */
public class MainRepository {

    /**
     * A user's replays, page by page, from the live server.
     */
    public Observable<ApiList> getUserReplayList(String ak, String uid, int page) {
        return ZhiboApplication.getZhiboClientComponent().serviceManager().getLiveService()
                .getUserReplayList(ak, uid, page);
    }
}
