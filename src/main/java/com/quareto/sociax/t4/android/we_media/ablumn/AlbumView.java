/*
 * Callbacks AlbumPresenter uses to deliver a page of photos or an empty state to the screen.
 */
package com.quareto.sociax.t4.android.we_media.ablumn;

import com.quareto.sociax.t4.android.we_media.base.IBaseView;
import com.quareto.sociax.t4.model.ModelUserPhoto;

import java.util.List;

public interface AlbumView  extends IBaseView {
  void requestSuccess(List<ModelUserPhoto> bean);

  void showEmptyLayout(int defaultEmpty, String nodata);
}
