/*
 * Loads one page of a column's posts through MainRepository and passes the outcome to an
 * IPostView.
 */
package com.quareto.sociax.t4.android.we_media.column_post;

import android.content.Context;

import com.quareto.sociax.t4.android.we_media.base.AppBasePresenter;
import com.quareto.sociax.t4.android.we_media.base.WeSubscriber;
import com.quareto.sociax.t4.android.we_media.main.MainRepository;
import com.quareto.sociax.t4.model.ModelPost;

import java.util.List;

import rx.Subscription;

public class MyColumnPostPresenter extends AppBasePresenter<IPostView> {

    private MainRepository mRepository = new MainRepository();

    public MyColumnPostPresenter(Context context, IPostView rootView) {
        super(context, rootView);
    }

    /**
     * Runs the repository stream through the base mTransformer. Success goes to requestSuccess; on
     * an exception the view stops loading and the code and message go to dealError. The
     * subscription is handed to addSubscription so the base presenter can track it.
     */
    public void getMyColumnPostList(int weiba_id, String max_id) {
        Subscription subscription = mRepository
                .getColumnPostList(weiba_id, max_id)
                .compose(mTransformer)
                .subscribe(new WeSubscriber<List<ModelPost>>() {
                    @Override
                    protected void onSuccess(List<ModelPost> data) {
                        mView.requestSuccess(data);
                    }

                    @Override
                    protected void onException(int code, String msg) {
                        mView.hideLoding();
                        dealError(code, msg);
                    }
                });
        addSubscription(subscription);
    }


}
