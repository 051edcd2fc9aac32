/*
 * Holds one article id, given at construction, and uses it for the detail and comment requests
 * made through Api.Information. Results go to the InformationDetailsListener, except a failed
 * delete, which only shows a toast on mContext. Sending a comment reports success and failure
 * through the same sendCommentResult call, each wrapped in a ModelBackMessage.
 */
package com.quareto.sociax.t4.android.presenter;

import android.content.Context;

import com.quareto.sociax.api.Api;
import com.quareto.sociax.t4.android.interfaces.InformationDetailsListener;
import com.quareto.sociax.t4.android.video.ToastUtils;
import com.quareto.sociax.t4.model.ModelBackMessage;
import com.quareto.sociax.t4.model.ModelComment;
import com.quareto.sociax.t4.model.ModelInformationCateList;
import com.quareto.sociax.thinksnsbase.network.ApiHttpClient;

import org.json.JSONObject;

import java.util.Collections;

/**
 * Loads an information article and sends or deletes its comments for the screen.
 */
public class InformationPresenter {

    private Context mContext;
    private int mId;
    private InformationDetailsListener mListener;

    public InformationPresenter(Context context, int id, InformationDetailsListener listener) {
        mContext = context;
        mId = id;
        mListener = listener;
    }

    public void loadDetails() {
        new Api.Information().detail(mId, new ApiHttpClient.HttpResponseListener() {
            @Override
            public void onSuccess(Object result) {
                mListener.loadDetailsSuccess((ModelInformationCateList) result);
            }

            @Override
            public void onError(Object err) {
                mListener.loadDetailsFailure(err);
            }
        });
    }

    /**
     * Sends content, the text as stored, to the article; the comment is what the screen shows.
     */
    public void addComment(final ModelComment comment, String content) {
        // The reply target comes from the comment itself: its reply comment id and to_uid are sent
        // along with the article id and the text.
        new Api.Information().addComment(mId, content, comment.getReplyCommentId(), comment.getTo_uid(),
                new ApiHttpClient.HttpResponseListener() {
                    @Override
                    public void onSuccess(Object result) {
                        // On success the result is taken as the server's reply text and wrapped
                        // unchanged. The same comment object is handed back so the listener can
                        // match it to the one it shows.
                        mListener.sendCommentResult(new ModelBackMessage((String) result), comment);
                    }

                    @Override
                    public void onError(Object err) {
                        // On failure a JSON text is built so ModelBackMessage gets the same shape
                        // as a server reply; an error "timeout" becomes {"msg":"timeout"}.
                        String reply = new JSONObject(Collections.singletonMap("msg", String.valueOf(err))).toString();
                        mListener.sendCommentResult(new ModelBackMessage(reply), comment);
                    }
                });
    }

    public void deleteComment(final ModelComment comment) {
        new Api.Information().deleteComment(comment.getComment_id(), new ApiHttpClient.HttpResponseListener() {
            @Override
            public void onSuccess(Object result) {
                // The listener gets the comment object it asked to delete, not the server result.
                mListener.deleteCommentSuccess(comment);
            }

            @Override
            public void onError(Object err) {
                // A failed delete is never reported to the listener, so the listener keeps the
                // comment as it had it.
                ToastUtils.showToast(mContext, String.valueOf(err));
            }
        });
    }
}
