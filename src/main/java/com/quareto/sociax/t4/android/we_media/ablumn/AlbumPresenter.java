/*
 * Fetches a page of a user's album photos from MainRepository and hands the result to the
 * AlbumView. On success the list goes to requestSuccess; on failure the view's indicators are
 * stopped before the error is passed to dealError. Each subscription is registered through
 * addSubscription.
 */
package com.quareto.sociax.t4.android.we_media.ablumn;

import android.content.Context;

import com.quareto.sociax.t4.android.we_media.base.AppBasePresenter;
import com.quareto.sociax.t4.android.we_media.base.WeSubscriber;
import com.quareto.sociax.t4.android.we_media.main.MainRepository;
import com.quareto.sociax.t4.model.ModelUserPhoto;

import java.util.List;

import rx.Subscription;

public class AlbumPresenter extends AppBasePresenter<AlbumView> {
    private MainRepository mRepository = new MainRepository();

    public AlbumPresenter(Context context, AlbumView rootView) {
        super(context, rootView);
    }

    public void getAlbumList(int uid, String max_id, int count) {
        // The repository takes count before max_id, unlike this method's own parameter order.
        Subscription subscribe = mRepository.getAlbumList(uid, count, max_id)
                .compose(mTransformer)
                .subscribe(new WeSubscriber<List<ModelUserPhoto>>() {
                    @Override
                    protected void onSuccess(List<ModelUserPhoto> data) {
                        mView.requestSuccess(data);
                    }

                    @Override
                    protected void onException(int status, String msg) {
                        mView.hideLoding();
                        dealError(status, msg);
                    }
                });
        addSubscription(subscribe);
    }
}
