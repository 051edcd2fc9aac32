/*
 * Butter Knife binding for VisitorFragment. The constructor finds the refresh layout, the recycler
 * and the empty layout by id in the source view and assigns them to the fragment's fields. unbind
 * sets those fields to null and clears the target, so calling it a second time throws
 * IllegalStateException.
 */
package com.quareto.sociax.t4.android.we_media.visitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quareto.sociax.thinksnsbase.activity.widget.EmptyLayout;

import me.sybebex.www.R;

public class VisitorFragment_ViewBinding<T extends VisitorFragment> implements Unbinder {
  protected T target;

  @UiThread
  public VisitorFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not the expected type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.colume_recycler, "field 'mRecycler'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLayout = null;
    target.mRecycler = null;
    target.mEmptyLayout = null;

    this.target = null;
  }
}
