/*
 * Ends a stream through EndStreamModel. When request delivers the ended Stream, it clears the
 * unfinished-stream entry that PublishCorePresenter stored and HomePresenter reads, then shows the
 * summary.
 */
package com.evratix.zhibolibrary.presenter;

import android.content.Context;

import com.evratix.zhibolibrary.app.policy.SharePolicy;
import com.evratix.zhibolibrary.model.EndStreamModel;
import com.evratix.zhibolibrary.model.entity.Stream;
import com.evratix.zhibolibrary.presenter.common.BasePresenter;
import com.evratix.zhibolibrary.ui.view.EndStreamView;
import com.evratix.zhibolibrary.util.UiUtils;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * The end screen: ends the stream, which is then no longer this device's unfinished one, and
 * shows its summary.
 */
public class EndStreamPresenter extends BasePresenter<EndStreamModel, EndStreamView> {

    private SharePolicy mSharePolicy;

    @Inject
    public EndStreamPresenter(EndStreamModel model, EndStreamView rootView, SharePolicy sharePolicy) {
        super(model, rootView);
        mSharePolicy = sharePolicy;
    }

    public void endStream(String id) {
        mSubscription = request(mModel.endStream(id), new Action1<Stream>() {
            @Override
            public void call(Stream data) {
                // The same string names both the preferences file and the key, as in
                // HomePresenter. Removal happens only in this callback, so until it runs the id
                // stays and HomePresenter keeps opening the end screen.
                UiUtils.getContext().getSharedPreferences(HomePresenter.UNFINISHED_STREAM, Context.MODE_PRIVATE)
                        .edit().remove(HomePresenter.UNFINISHED_STREAM).apply();
                mRootView.showSummary(data);
            }
        });
    }
}
