/*
 * Requests a new stream from PublishModel and hands it to the view's setStream.
 * PublishCorePresenter's publish then takes a stream id and a title.
 */
package com.evratix.zhibolibrary.presenter;

import com.evratix.zhibolibrary.app.policy.SharePolicy;
import com.evratix.zhibolibrary.model.PublishModel;
import com.evratix.zhibolibrary.model.entity.Stream;
import com.evratix.zhibolibrary.presenter.common.BasePresenter;
import com.evratix.zhibolibrary.ui.view.PublishView;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * The live room: makes the stream that its controls publish.
 */
public class PublishPresenter extends BasePresenter<PublishModel, PublishView> {

    private SharePolicy mSharePolicy;

    @Inject
    public PublishPresenter(PublishModel model, PublishView rootView, SharePolicy sharePolicy) {
        super(model, rootView);
        mSharePolicy = sharePolicy;
    }

    public void initStream() {
        // The callback gets the Stream already unwrapped by request. No id is stored here; that
        // happens only after a successful publish.
        mSubscription = request(mModel.initStream(), new Action1<Stream>() {
            @Override
            public void call(Stream data) {
                mRootView.setStream(data);
            }
        });
    }
}
