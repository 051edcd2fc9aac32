/*
 * Base for presenters that drive an IBaseView. Subclasses compose their request Observables with
 * mTransformer, subscribe, and pass each Subscription to addSubscription so that detach cancels
 * them all together. dealError is the shared failure handler.
 */
package com.quareto.sociax.t4.android.we_media.base;

import android.content.Context;
import android.util.Log;

import com.quareto.sociax.t4.android.video.ToastUtils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class AppBasePresenter<T extends IBaseView> {
    public static final int DEFAULT_ERROR = -3;
    private static final String TAG = "AppBasePresenter";
    protected T mView;
    //应用统一的变换器
    protected Observable.Transformer mTransformer = new Observable.Transformer() {
        @Override
        public Object call(Object observable) {
            return ((Observable<?>) observable).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .unsubscribeOn(Schedulers.newThread());
        }
    };
    protected CompositeSubscription mCompositeSubscription;
    private Context context;

    public AppBasePresenter(Context context, T rootView) {
        this.context = context;
        mView = rootView;
    }

    /**
     * The composite is kept after unsubscribing, and RxJava cancels at once anything later added
     * to an unsubscribed composite, so requests started after detach never run.
     */
    public void detach() {
        if (mCompositeSubscription != null && !mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    /**
     * Adds a 訂閱 to this Subscriber's list.
     * 需要绑定生命周期或者页面销毁的时候
     * 在{@link #detach()}中取消订阅
     *
     * @param s the 訂閱 to add
     */
    protected void addSubscription(Subscription s) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(s);
    }

    /**
     * DEFAULT_ERROR marks a local exception from WeSubscriber.onError and is only logged. Any
     * other status is a server reply whose message is shown as a toast. The loading indicator is
     * hidden first in both cases.
     */
    public void dealError(int status, String msg) {
        mView.hideLoding();
        if (status == DEFAULT_ERROR) {
            if (msg != null){
                Log.e(TAG, "\u56e7\u56e7\u56e7\u56e7\u56e7\u56e7\u56e7\u56e7\u56e7\u56e7\u56e7\u56e7\u56e7\u56e7\u56e7\u56e7\u56e7\u56e7\u56e7\u56e7\u56e7\u56e7\u56e7\u56e7\u56e7\u56e7\u56e7\u56e7\u56e7\u56e7\u56e7");
                Log.e(TAG, msg);
                Log.e(TAG, "\u56e7\u56e7\u56e7\u56e7\u56e7\u56e7\u56e7\u56e7\u56e7\u56e7\u56e7\u56e7\u56e7\u56e7\u56e7\u56e7\u56e7\u56e7\u56e7\u56e7\u56e7\u56e7\u56e7\u56e7\u56e7\u56e7\u56e7\u56e7\u56e7\u56e7\u56e7");
            }
        } else {
            ToastUtils.showToast(msg);
        }
    }

    protected Context getContext() {
        return context;
    }
}
