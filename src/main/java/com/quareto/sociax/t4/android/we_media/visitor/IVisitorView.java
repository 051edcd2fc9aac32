/*
 * Callbacks for the visitor list screen: a fetched page of VisitorModel entries, or a failure's
 * code and message.
 */
package com.quareto.sociax.t4.android.we_media.visitor;

import com.quareto.sociax.t4.android.we_media.base.IBaseView;
import com.quareto.sociax.t4.model.VisitorModel;

import java.util.List;

public interface IVisitorView extends IBaseView {

    void requestSuccess(List<VisitorModel> bean);

    void showEmptyLayout(int errorCode, String errorMsg);
}
