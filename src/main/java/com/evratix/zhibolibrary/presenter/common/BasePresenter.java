package com.evratix.zhibolibrary.presenter.common;

import rx.Subscription;

/**
 * A presenter of a model and a view; its request ends with it.
 */
public abstract class BasePresenter<M, V> implements presenter {

    protected M mModel;
    protected V mRootView;
    protected Subscription mSubscription;

    public BasePresenter(M model, V rootView) {
        mModel = model;
        mRootView = rootView;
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
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
