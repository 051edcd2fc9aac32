/*
 * Butter Knife binding for MyColumnPostFragment. The constructor finds the recycler, the container
 * and the empty layout in the inflated view and assigns them to the fragment's fields, failing if
 * any required view is missing or has another type. unbind clears those fields and the target.
 */
package com.quareto.sociax.t4.android.we_media.column_post;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quareto.sociax.thinksnsbase.activity.widget.EmptyLayout;

import me.sybebex.www.R;

public class MyColumnPostFragment_ViewBinding<T extends MyColumnPostFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyColumnPostFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.colume_recycler, "field 'mRecycler'", RecyclerView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_colume, "field 'mLinearLayout'", LinearLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycler = null;
    target.mLinearLayout = null;
    target.mEmptyLayout = null;

    this.target = null;
  }
}
