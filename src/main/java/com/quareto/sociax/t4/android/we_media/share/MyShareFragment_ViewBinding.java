/*
 * Butter Knife binding for MyShareFragment. The constructor finds the recycler, the container
 * layout and the empty layout by id in the source view and stores them in the fragment's fields.
 * unbind sets those fields to null and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.quareto.sociax.t4.android.we_media.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quareto.sociax.thinksnsbase.activity.widget.EmptyLayout;

import me.sybebex.www.R;

public class MyShareFragment_ViewBinding<T extends MyShareFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyShareFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with this id is absent from the layout or has
    // another type; the quoted field name goes into that error.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.colume_recycler, "field 'mRecycler'", RecyclerView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_colume, "field 'mLinearLayout'", LinearLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycler = null;
    target.mLinearLayout = null;
    target.mEmptyLayout = null;

    this.target = null;
  }
}
