/*
 * Unwraps BaseBean replies. Status 1 passes the data to onSuccess, any other status goes with its
 * message to onException, and a stream error is reported as DEFAULT_ERROR with the exception's
 * message.
 */
package com.quareto.sociax.t4.android.we_media.base;

import rx.Subscriber;

public abstract class WeSubscriber<T> extends Subscriber<BaseBean<T>> {
    @Override
    public void onCompleted() {}

    @Override
    public void onError(Throwable e) {
        onException(AppBasePresenter.DEFAULT_ERROR, e.getMessage());
    }

    @Override
    public void onNext(BaseBean<T> baseBean) {
        if (baseBean.getStatus() != 1) {
            onException(baseBean.getStatus(), baseBean.getMsg());
        } else {
            onSuccess(baseBean.getData());
        }
    }

    protected abstract void onSuccess(T data);

    protected abstract void onException(int code, String msg);
}
