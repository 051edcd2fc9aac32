/*
 * A focusable full-width bottom popup on popup_item_more for a share. The constructor wires only
 * cancel. showBottom binds the delete item for the given share each time it is called, so one
 * popup can be reused for different shares. The delete request reports 1 or 0 to the listener from
 * the constructor.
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
import com.quareto.sociax.t4.model.ModelWeibo;
import com.quareto.sociax.thinksnsbase.network.ApiHttpClient;

import me.sybebex.www.R;

/**
 * The more menu of a share: its author may delete it; the listener hears the server's status.
 */
public class PopupWindowWeiboMore extends PopupWindow {
    /**
     * Kept from construction and used by every delete that showBottom wires up.
     */
    private final OnWeiboMoreClickListener mListener;

    public PopupWindowWeiboMore(Context context, ModelWeibo weibo, OnWeiboMoreClickListener listener) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_item_more, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mListener = listener;
        getContentView().findViewById(R.id.tv_more_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void showBottom(View anchor, final ModelWeibo weibo) {
        View delete = getContentView().findViewById(R.id.tv_more_delete);
        // Set on every show, so after being shown for the user's own share the popup hides delete
        // again for another user's share.
        delete.setVisibility(weibo.getUid() == Quareto.getMy().getUid() ? View.VISIBLE : View.GONE);
        // Replaced on each show, so the request always deletes the share from the latest call.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closed before the request starts, so the listener hears the result after the
                // popup is gone.
                dismiss();
                new Api.WeiboApi().deleteWeibo(weibo.getWeiboId(), new ApiHttpClient.HttpResponseListener() {
                    @Override
                    public void onSuccess(Object result) {
                        // 1 on success and 0 on any error; neither the result nor the error is
                        // passed on.
                        mListener.onDelete(1);
                    }

                    @Override
                    public void onError(Object err) {
                        mListener.onDelete(0);
                    }
                });
            }
        });
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public interface OnWeiboMoreClickListener {
        void onDelete(int status);

        void onCollect(int status);
    }
}
