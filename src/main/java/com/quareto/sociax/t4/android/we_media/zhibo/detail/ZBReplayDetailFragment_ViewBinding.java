/*
 * Binds twelve views of the replay detail by id and fails if any is missing from the layout. It
 * puts six of them in one array and gives each a debouncing listener that calls the fragment's
 * single onClick. unbind nulls every bound field, removes those six listeners, and drops the
 * target, so it may run only once.
 */
package com.quareto.sociax.t4.android.we_media.zhibo.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quareto.sociax.thinksnsbase.activity.widget.EmptyLayout;
import com.quareto.sociax.thinksnsbase.activity.widget.ListFaceView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.sybebex.www.R;

/**
 * Binds the replay detail's views by id, and sends the clicks of back, send, share, like, the
 * author's avatar and the face button to onClick.
 */
public class ZBReplayDetailFragment_ViewBinding<T extends ZBReplayDetailFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the clickable views so unbind can detach exactly the listeners set here.
   */
  private View[] clicked;

  @UiThread
  public ZBReplayDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // The view with id iv_title_center is the one bound as mIvHead, the author's avatar.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_title_center, "field 'mIvHead'", ImageView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    // mStubGroup is the ViewStub itself; whatever it later inflates is not bound here.
    target.mStubGroup = Utils.findRequiredViewAsType(source, R.id.stub_uname_adn, "field 'mStubGroup'", ViewStub.class);
    target.mIvDig = Utils.findRequiredViewAsType(source, R.id.iv_dig, "field 'mIvDig'", ImageView.class);
    target.mIvFace = Utils.findRequiredViewAsType(source, R.id.img_face, "field 'mIvFace'", ImageView.class);
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtComment'", EditText.class);
    target.mListFaceView = Utils.findRequiredViewAsType(source, R.id.face_view, "field 'mListFaceView'", ListFaceView.class);
    // The view with id pull_refresh_list is bound as a RecyclerView; changing its type in the
    // layout breaks the cast check.
    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mRvComment'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mBtnSendComment = Utils.findRequiredViewAsType(source, R.id.btn_send_comment, "field 'mBtnSendComment'", Button.class);
    // Built only after the lookups above, and findRequiredViewAsType fails instead of returning
    // null, so no entry is null.
    clicked = new View[]{target.mIvBack, target.mBtnSendComment, target.mIvShare, target.mIvDig, target.mIvHead, target.mIvFace};
    for (View view : clicked) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All six views share one onClick, so the fragment tells them apart by the clicked
          // view's id.
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBack = null;
    target.mIvHead = null;
    target.mIvShare = null;
    target.mStubGroup = null;
    target.mIvDig = null;
    target.mIvFace = null;
    target.mEtComment = null;
    target.mListFaceView = null;
    target.mRvComment = null;
    target.mSmartRefreshLayout = null;
    target.mEmptyLayout = null;
    target.mBtnSendComment = null;

    // Listeners come off before the array is dropped, so the views stop pointing back at the
    // fragment.
    for (View view : clicked) {
      view.setOnClickListener(null);
    }
    clicked = null;

    this.target = null;
  }
}
