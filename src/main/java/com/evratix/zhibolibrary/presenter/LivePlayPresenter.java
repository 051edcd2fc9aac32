package com.evratix.zhibolibrary.presenter;

import com.evratix.zhibolibrary.model.LivePlayModel;
import com.evratix.zhibolibrary.model.entity.BaseJson;
import com.evratix.zhibolibrary.model.entity.Stream;
import com.evratix.zhibolibrary.presenter.common.BasePresenter;
import com.evratix.zhibolibrary.ui.view.LivePlayView;
import com.evratix.zhibolibrary.util.UiUtils;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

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
        mSubscription = mModel.enter(id, vid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseJson<Stream>>() {
                    @Override
                    public void call(BaseJson<Stream> json) {
                        if ("00000".equals(json.code)) {
                            mRootView.showPlay(json.data);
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
