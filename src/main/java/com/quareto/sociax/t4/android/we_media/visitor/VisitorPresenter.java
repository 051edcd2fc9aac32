/*
 * Requests one page of visitors for a uid from VisitorRepository, runs it through mTransformer and
 * passes the list to the view's requestSuccess. On failure, dealError handles the code and message
 * first. After that the view's showEmptyLayout runs, which ends the spinners and shows the error
 * state or rolls back the page number. Each subscription is registered with addSubscription.
 */
package com.quareto.sociax.t4.android.we_media.visitor;

import android.content.Context;

import com.quareto.sociax.t4.android.we_media.base.AppBasePresenter;
import com.quareto.sociax.t4.android.we_media.base.WeSubscriber;
import com.quareto.sociax.t4.model.VisitorModel;

import java.util.List;

import rx.Subscription;

public class VisitorPresenter extends AppBasePresenter<IVisitorView> {
    private VisitorRepository mRepository;

    public VisitorPresenter(Context context, IVisitorView rootView) {
        super(context, rootView);
        mRepository = new VisitorRepository();
    }

    /**
     * page is 1-based and is passed through unchanged, so the caller keeps its own page counter.
     */
    public void getVisitors(int uid, int page) {
        Subscription subscription = mRepository.getVisitor(uid, page).compose(mTransformer)
                .subscribe(new WeSubscriber<List<VisitorModel>>() {
                    @Override
                    protected void onSuccess(List<VisitorModel> data) {
                        mView.requestSuccess(data);
                    }


                    @Override
                    protected void onException(int errorCode, String errorMsg) {
                        dealError(errorCode, errorMsg);
                        mView.showEmptyLayout(errorCode, errorMsg);
                    }
                });
        addSubscription(subscription);
    }
}
