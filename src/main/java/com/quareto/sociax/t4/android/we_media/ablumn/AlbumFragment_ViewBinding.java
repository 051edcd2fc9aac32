/*
 * Connects AlbumFragment's three annotated fields to the views with matching ids inside the
 * inflated layout. Each lookup is required and fails if the id is missing or the view has another
 * type. unbind nulls those fields so the fragment no longer holds the views. A second unbind
 * throws because the target has already been cleared.
 */
package com.quareto.sociax.t4.android.we_media.ablumn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quareto.sociax.thinksnsbase.activity.widget.EmptyLayout;

import me.sybebex.www.R;

public class AlbumFragment_ViewBinding<T extends AlbumFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AlbumFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.colume_recycler, "field 'mRecycler'", RecyclerView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_colume, "field 'mLinearLayout'", LinearLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycler = null;
    target.mLinearLayout = null;
    target.mEmptyLayout = null;

    // Clearing target is what makes a repeated unbind hit the IllegalStateException above.
    this.target = null;
  }
}
