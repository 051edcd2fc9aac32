/*
 * Base of the presenters. It holds the model and view given at construction and the Subscription
 * of a request, and request wraps a model Observable so its work runs on an io thread and its
 * result on the Android main thread. A reply is routed by its code either to the subclass's
 * callback or to the view's message. onDestroy ends the stored subscription, so its callbacks stop
 * reaching the view.
 */
package com.evratix.zhibolibrary.presenter.common;

import com.evratix.zhibolibrary.model.entity.BaseJson;
import com.evratix.zhibolibrary.ui.view.BaseView;
import com.evratix.zhibolibrary.util.UiUtils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * A presenter of a model and a view; its request ends with it.
 */
public abstract class BasePresenter<M, V extends BaseView> implements presenter {

    protected M mModel;
    protected V mRootView;
    /**
     * Subclasses set this to the result of request; a later request overwrites it, and onDestroy
     * ends only the one held then.
     */
    protected Subscription mSubscription;

    public BasePresenter(M model, V rootView) {
        mModel = model;
        mRootView = rootView;
    }

    /**
     * Makes the request off the main thread: the data of a reply with code "00000" goes to
     * onSuccess, another reply's message is shown, and a failed request shows the network error.
     */
    protected <T> Subscription request(Observable<BaseJson<T>> request, final Action1<T> onSuccess) {
        return request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseJson<T>>() {
                    @Override
                    public void call(BaseJson<T> json) {
                        // The literal is on the left, so a null code takes the else branch and
                        // shows the message instead of throwing.
                        if ("00000".equals(json.code)) {
                            onSuccess.call(json.data);
                        } else {
                            mRootView.showMessage(json.message);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any error from the Observable, whether from the network or not, shows
                        // this same string.
                        mRootView.showMessage(UiUtils.getString("str_net_erro"));
                    }
                });
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onDestroy() {
        unSubscribe(mSubscription);
    }

    @Override
    public void unSubscribe(Subscription subscription) {
        // Skips null, the case of a presenter destroyed before any request, and skips a
        // subscription that has already ended.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
