/*
 * Fetches one page of a user's shares from MainRepository, runs it through mTransformer, and
 * delivers the list to the view's requestSuccess. On failure it first ends the view's loading
 * state, then passes the code and message to dealError. Each subscription is registered with
 * addSubscription.
 */
package com.quareto.sociax.t4.android.we_media.share;

import android.content.Context;

import com.quareto.sociax.t4.android.we_media.base.AppBasePresenter;
import com.quareto.sociax.t4.android.we_media.base.WeSubscriber;
import com.quareto.sociax.t4.android.we_media.main.MainRepository;
import com.quareto.sociax.t4.model.ModelWeibo;

import java.util.List;

import rx.Subscription;

public class MySharePresenter extends AppBasePresenter<IShareView> {
    private MainRepository mRepository;

    public MySharePresenter(Context context, IShareView rootView) {
        super(context, rootView);
        mRepository = new MainRepository();
    }

    /**
     * maxId is empty for the first page and the last shown weibo id for later pages; count is the
     * page size; isTopic is passed straight to the repository.
     */
    public void getMyShareList(int uid, String maxId, int count, boolean isTopic) {
        Subscription subscription = mRepository.getMyShareList(uid, maxId, count, isTopic)
                .compose(mTransformer)
                .subscribe(new WeSubscriber<List<ModelWeibo>>() {
                    @Override
                    protected void onSuccess(List<ModelWeibo> data) {
                        mView.requestSuccess(data);
                    }

                    @Override
                    protected void onException(int errorCode, String errorMsg) {
                        mView.hideLoding();
                        dealError(errorCode, errorMsg);
                    }
                });
        addSubscription(subscription);
    }
}
