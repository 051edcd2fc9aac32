/*
 * ButterKnife binding for MyZhiboFragment. The constructor finds the recycler, container and empty
 * layout in the inflated view by id and assigns them to the fragment's fields, failing if any is
 * missing or of the wrong type. unbind nulls those fields and the target, and a second call throws
 * IllegalStateException.
 */
package com.quareto.sociax.t4.android.we_media.zhibo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quareto.sociax.thinksnsbase.activity.widget.EmptyLayout;

import me.sybebex.www.R;

public class MyZhiboFragment_ViewBinding<T extends MyZhiboFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyZhiboFragment_ViewBinding(T target, View source) {
    this.target = target;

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
