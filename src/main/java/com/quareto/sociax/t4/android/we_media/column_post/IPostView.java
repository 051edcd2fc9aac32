/*
 * The single callback through which the presenter hands a loaded page of column posts to the view.
 */
package com.quareto.sociax.t4.android.we_media.column_post;

import com.quareto.sociax.t4.android.we_media.base.IBaseView;
import com.quareto.sociax.t4.model.ModelPost;

import java.util.List;

public interface IPostView extends IBaseView {

    void requestSuccess(List<ModelPost> data);
}
