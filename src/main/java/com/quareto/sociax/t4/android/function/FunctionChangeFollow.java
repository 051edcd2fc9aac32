/*
 * The button must carry both tags before changeListFollow runs. The position tag is cast to int,
 * so a missing tag fails at that cast, before any request is sent.
 */
package com.quareto.sociax.t4.android.function;

import android.content.Context;
import android.view.View;

import com.quareto.sociax.api.Api;
import com.quareto.sociax.t4.android.video.ToastUtils;
import com.quareto.sociax.t4.android.we_media.visitor.VisitorAdapter;
import com.quareto.sociax.t4.model.ModelSearchUser;
import com.quareto.sociax.thinksnsbase.network.ApiHttpClient;

import me.sybebex.www.R;

/**
 * Follows or unfollows the user of a list row: the row's button carries the user (tag_follow)
 * and its position (tag_position); on success the adapter's copy is flipped and the row redrawn.
 */
public class FunctionChangeFollow {
    private final Context mContext;
    private final VisitorAdapter mAdapter;
    private final View mButton;

    public FunctionChangeFollow(Context context, VisitorAdapter adapter, View button) {
        mContext = context;
        mAdapter = adapter;
        mButton = button;
    }

    public void changeListFollow() {
        final ModelSearchUser user = (ModelSearchUser) mButton.getTag(R.id.tag_follow);
        final int position = (int) mButton.getTag(R.id.tag_position);
        // The request follows whenever following is not the string "1". For example, "1" sends
        // false to unfollow, while "0" or null sends true.
        new Api.Friendships().changeFollow(user.getUid(), !"1".equals(user.getFollowing()), new ApiHttpClient.HttpResponseListener() {
            @Override
            public void onSuccess(Object result) {
                // The button becomes clickable again on both outcomes. Only success updates the
                // adapter's copy and redraws the row; a failure leaves the row as it was and
                // toasts the error text.
                mButton.setClickable(true);
                mAdapter.setDataFollow(position);
                mAdapter.notifyItemChanged(position);
            }

            @Override
            public void onError(Object err) {
                mButton.setClickable(true);
                ToastUtils.showToast(mContext, String.valueOf(err));
            }
        });
    }
}
