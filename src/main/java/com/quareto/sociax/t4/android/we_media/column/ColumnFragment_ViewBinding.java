/*
 * The constructor puts the view with id colume_recycler into the fragment's mRecycler and fails if
 * the layout lacks it. unbind clears that field and drops the target.
 */
package com.quareto.sociax.t4.android.we_media.column;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.sybebex.www.R;

/**
 * Binds the list of ColumnFragment by id and clears it on unbind.
 */
public class ColumnFragment_ViewBinding<T extends ColumnFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ColumnFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.colume_recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycler = null;

    this.target = null;
  }
}
