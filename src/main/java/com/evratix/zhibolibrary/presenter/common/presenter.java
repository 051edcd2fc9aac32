/*
 * Declares the lifecycle hooks a presenter exposes, plus releasing an RxJava Subscription.
 */
package com.evratix.zhibolibrary.presenter.common;

import rx.Subscription;

/**
 * Description:
 * MVP--P层
 * <p>
 */

public interface presenter {
    void onStart();

    void onDestroy();

    void unSubscribe(Subscription subscription);

}
