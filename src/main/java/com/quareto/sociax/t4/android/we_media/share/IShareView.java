/*
 * Callbacks a share list screen receives: a fetched page of ModelWeibo items, or a failure's code
 * and message.
 */
package com.quareto.sociax.t4.android.we_media.share;

import com.quareto.sociax.t4.android.we_media.base.IBaseView;
import com.quareto.sociax.t4.model.ModelWeibo;

import java.util.List;

public interface IShareView extends IBaseView {

    void requestSuccess(List<ModelWeibo> bean);

    void showEmptyLayout(int errorCode, String errorMsg);
}
