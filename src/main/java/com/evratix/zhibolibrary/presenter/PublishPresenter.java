package com.evratix.zhibolibrary.presenter;

import com.evratix.zhibolibrary.app.policy.SharePolicy;
import com.evratix.zhibolibrary.model.PublishModel;
import com.evratix.zhibolibrary.model.entity.BaseJson;
import com.evratix.zhibolibrary.model.entity.Stream;
import com.evratix.zhibolibrary.presenter.common.BasePresenter;
import com.evratix.zhibolibrary.ui.view.PublishView;
import com.evratix.zhibolibrary.util.UiUtils;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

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
        mSubscription = mModel.initStream()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseJson<Stream>>() {
                    @Override
                    public void call(BaseJson<Stream> json) {
                        if ("00000".equals(json.code)) {
                            mRootView.setStream(json.data);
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
