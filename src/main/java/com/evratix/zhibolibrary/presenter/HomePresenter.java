/*
 * Decides where starting a stream leads by reading one shared-preferences entry.
 * PublishCorePresenter writes the stream id there when a publish succeeds, and EndStreamPresenter
 * removes it when ending succeeds.
 */
package com.evratix.zhibolibrary.presenter;

import android.content.Context;
import android.content.Intent;

import com.evratix.zhibolibrary.model.HomeModel;
import com.evratix.zhibolibrary.presenter.common.BasePresenter;
import com.evratix.zhibolibrary.ui.activity.ZBLEndStreamingActivity;
import com.evratix.zhibolibrary.ui.activity.ZBLPublishLiveActivity;
import com.evratix.zhibolibrary.ui.view.HomeView;
import com.evratix.zhibolibrary.util.UiUtils;

import javax.inject.Inject;

/**
 * The live page: starting a stream opens the live room, unless a stream of this user was left
 * live (the app stopped while streaming), whose end screen ends it first.
 */
public class HomePresenter extends BasePresenter<HomeModel, HomeView> {

    /** The stream this device is streaming, kept until its end screen ends it. */
    public static final String UNFINISHED_STREAM = "zb_unfinished_stream";

    @Inject
    public HomePresenter(HomeModel model, HomeView rootView) {
        super(model, rootView);
    }

    public void initStream() {
        // Reads with a null default. A missing entry, which is the normal case after a completed
        // end, leads to the live room.
        String unfinished = UiUtils.getContext().getSharedPreferences(UNFINISHED_STREAM, Context.MODE_PRIVATE)
                .getString(UNFINISHED_STREAM, null);
        if (unfinished != null) {
            // The stored id travels as the "streamId" extra. For example, a left-over id "abc"
            // opens ZBLEndStreamingActivity with streamId=abc instead of a new room.
            mRootView.launchEndStreamActivity(new Intent(UiUtils.getContext(), ZBLEndStreamingActivity.class)
                    .putExtra("streamId", unfinished));
        } else {
            mRootView.launchLiveRoom(new Intent(UiUtils.getContext(), ZBLPublishLiveActivity.class));
        }
    }
}
