/*
 * A focusable full-width bottom popup on popup_item_more for a column post. The constructor shows
 * the delete item only to the post's author. Tapping delete closes the popup and asks the server
 * to delete the post, then passes 1 on success or 0 on error to the listener. Cancel only closes.
 */
package com.quareto.sociax.t4.android.popupwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.quareto.sociax.api.Api;
import com.quareto.sociax.t4.android.Quareto;
import com.quareto.sociax.t4.model.ModelPost;
import com.quareto.sociax.thinksnsbase.network.ApiHttpClient;

import me.sybebex.www.R;

/**
 * The more menu of a column post: its author may delete it; the listener hears the server's
 * status.
 */
public class PopupWindowPostMore extends PopupWindow {

    public PopupWindowPostMore(Context context, final ModelPost post, final OnStatusListener listener) {
        // The final true makes the popup focusable.
        super(LayoutInflater.from(context).inflate(R.layout.popup_item_more, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View delete = getContentView().findViewById(R.id.tv_more_delete);
        // Uids are compared as numbers with ==; for any other user the delete item is hidden.
        delete.setVisibility(post.getPost_uid() == Quareto.getMy().getUid() ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closed before the request starts, so the result arrives after the popup is gone.
                dismiss();
                // The post and listener are captured when the popup is built, so one popup serves
                // a single post.
                new Api.WeibaApi().deletePost(post.getPost_id(), new ApiHttpClient.HttpResponseListener() {
                    @Override
                    public void onSuccess(Object result) {
                        // 1 for a successful delete; the server's result body is not passed on.
                        listener.onDelete(1);
                    }

                    @Override
                    public void onError(Object err) {
                        // Any error gives 0, and the error object itself is dropped.
                        listener.onDelete(0);
                    }
                });
            }
        });
        getContentView().findViewById(R.id.tv_more_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void showBottom(View anchor) {
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public interface OnStatusListener {
        void onDelete(int status);
    }
}
