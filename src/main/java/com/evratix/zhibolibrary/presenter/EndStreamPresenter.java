package com.evratix.zhibolibrary.presenter;

import android.content.Context;

import com.evratix.zhibolibrary.app.policy.SharePolicy;
import com.evratix.zhibolibrary.model.EndStreamModel;
import com.evratix.zhibolibrary.model.entity.BaseJson;
import com.evratix.zhibolibrary.model.entity.Stream;
import com.evratix.zhibolibrary.presenter.common.BasePresenter;
import com.evratix.zhibolibrary.ui.view.EndStreamView;
import com.evratix.zhibolibrary.util.UiUtils;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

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
        mSubscription = mModel.endStream(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseJson<Stream>>() {
                    @Override
                    public void call(BaseJson<Stream> json) {
                        if ("00000".equals(json.code)) {
                            UiUtils.getContext().getSharedPreferences(HomePresenter.UNFINISHED_STREAM, Context.MODE_PRIVATE)
                                    .edit().remove(HomePresenter.UNFINISHED_STREAM).apply();
                            mRootView.showSummary(json.data);
                        } else {
                            mRootView.showMessage(json.message);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mRootView.showMessage(UiUtils.getString("str_net_erro"));
                    }
                });
    }
}
