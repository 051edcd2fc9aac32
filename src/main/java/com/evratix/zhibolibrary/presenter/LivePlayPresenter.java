/*
 * Asks LivePlayModel to enter a stream or a replay and gives the resulting Stream to the view's
 * showPlay.
 */
package com.evratix.zhibolibrary.presenter;

import com.evratix.zhibolibrary.model.LivePlayModel;
import com.evratix.zhibolibrary.model.entity.Stream;
import com.evratix.zhibolibrary.presenter.common.BasePresenter;
import com.evratix.zhibolibrary.ui.view.LivePlayView;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * The player: enters a live stream or a replay and hands the view what it plays.
 */
public class LivePlayPresenter extends BasePresenter<LivePlayModel, LivePlayView> {

    @Inject
    public LivePlayPresenter(LivePlayModel model, LivePlayView rootView) {
        super(model, rootView);
    }

    /**
     * The stream of this id, or the replay of this vid.
     */
    public void enter(String id, String vid) {
        // request receives the BaseJson Observable, and its callback gets the Stream itself. No
        // response code is checked in this class.
        mSubscription = request(mModel.enter(id, vid), new Action1<Stream>() {
            @Override
            public void call(Stream data) {
                mRootView.showPlay(data);
            }
        });
    }
}
