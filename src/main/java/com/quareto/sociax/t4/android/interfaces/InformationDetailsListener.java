/*
 * Callbacks through which a presenter reports loading, commenting and comment deletion results to
 * the screen.
 */
package com.quareto.sociax.t4.android.interfaces;

import com.quareto.sociax.t4.model.ModelBackMessage;
import com.quareto.sociax.t4.model.ModelComment;
import com.quareto.sociax.t4.model.ModelInformationCateList;

/**
 * The information screen, as its presenter tells it the results.
 */
public interface InformationDetailsListener {
    void loadDetailsSuccess(ModelInformationCateList cateList);

    void loadDetailsFailure(Object result);

    /**
     * Carries both the server's reply and the comment the send was answering.
     */
    void sendCommentResult(ModelBackMessage msg, ModelComment replyComment);

    void deleteCommentSuccess(ModelComment comment);
}
