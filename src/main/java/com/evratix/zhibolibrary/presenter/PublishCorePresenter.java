/*
 * Publishes a prepared stream with a title. On success it records the stream's id in shared
 * preferences under HomePresenter.UNFINISHED_STREAM before showing the live state. The request
 * runs on the io scheduler and reports on the main thread, with a loading indicator around it. A
 * failed response code shows the server message and a thrown error shows the generic network
 * string; neither touches the stored id.
 */
package com.evratix.zhibolibrary.presenter;

import android.content.Context;

import com.evratix.zhibolibrary.app.policy.SharePolicy;
import com.evratix.zhibolibrary.model.PublishCoreModel;
import com.evratix.zhibolibrary.model.entity.BaseJson;
import com.evratix.zhibolibrary.model.entity.Stream;
import com.evratix.zhibolibrary.presenter.common.BasePresenter;
import com.evratix.zhibolibrary.ui.view.PublishCoreView;
import com.evratix.zhibolibrary.util.UiUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The live room's controls: puts the stream live, and keeps it as this device's unfinished
 * stream until its end screen ends it.
 */
public class PublishCorePresenter extends BasePresenter<PublishCoreModel, PublishCoreView> {

    private SharePolicy mSharePolicy;

    @Inject
    public PublishCorePresenter(PublishCoreModel model, PublishCoreView rootView, SharePolicy sharePolicy) {
        super(model, rootView);
        mSharePolicy = sharePolicy;
    }

    public void publish(String id, String title) {
        // Shown before subscribing and hidden first in both callbacks, so every outcome clears it.
        mRootView.showLoading();
        mSubscription = mModel.publish(id, title)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseJson<Stream>>() {
                    @Override
                    public void call(BaseJson<Stream> json) {
                        mRootView.hideLoading();
                        if ("00000".equals(json.code)) {
                            // The id is written before showLiving, so if the process stops during
                            // the broadcast, HomePresenter later finds it and opens the end
                            // screen. apply writes asynchronously and overwrites any earlier id
                            // under the same key.
                            UiUtils.getContext().getSharedPreferences(HomePresenter.UNFINISHED_STREAM, Context.MODE_PRIVATE)
                                    .edit().putString(HomePresenter.UNFINISHED_STREAM, json.data.id).apply();
                            mRootView.showLiving(json.data);
                        } else {
                            mRootView.showMessage(json.message);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mRootView.hideLoading();
                        mRootView.showMessage(UiUtils.getString("str_net_erro"));
                    }
                });
    }
}
