/*
 * Connects GoldWithDrawActivity's annotated fields and click handler to the views under a source
 * view. The constructor looks up the three optional views and routes clicks on the required
 * title-left view through a debouncing listener to onclick. unbind reverses all of this and can
 * succeed only once.
 */
package com.quareto.sociax.t4.android.gift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.sybebex.www.R;

public class GoldWithDrawActivity_ViewBinding<T extends GoldWithDrawActivity> implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already gone.
   */
  protected T target;

  private View viewTitleLeft;

  @UiThread
  public GoldWithDrawActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // An optional lookup leaves the field null when the id is absent.
    target.mGoldTV = Utils.findOptionalViewAsType(source, R.id.tv_gold_exchange_count, "field 'mGoldTV'", TextView.class);
    target.mRegularLL = Utils.findOptionalViewAsType(source, R.id.ll_star_exchange_regular, "field 'mRegularLL'", LinearLayout.class);
    target.mDescriptionTV = Utils.findOptionalViewAsType(source, R.id.tv_gold_exchange_description, "field 'mDescriptionTV'", TextView.class);
    // A required lookup throws if the view is missing; the view is kept so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onclick'");
    viewTitleLeft = view;
    // The debouncing listener ignores repeated clicks that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGoldTV = null;
    target.mRegularLL = null;
    target.mDescriptionTV = null;

    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;

    this.target = null;
  }
}
