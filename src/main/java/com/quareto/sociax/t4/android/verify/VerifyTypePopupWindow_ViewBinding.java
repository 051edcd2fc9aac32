/*
 * Binds the popup's cancel and confirm text views and its WheelView by id from the source view.
 * Both text views send their clicks to the popup's single onClick through debouncing listeners.
 * The two clickable views are kept so unbind can detach their listeners and clear every bound
 * field. unbind may run only once.
 */
package com.quareto.sociax.t4.android.verify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quareto.sociax.t4.android.widget.wheelview.WheelView;

import me.sybebex.www.R;

public class VerifyTypePopupWindow_ViewBinding<T extends VerifyTypePopupWindow> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener; the same holds for tvConfirmView.
   */
  private View tvCancelView;

  private View tvConfirmView;

  @UiThread
  public VerifyTypePopupWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the layout has no such id, so a missing
    // view is reported at bind time.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    tvCancelView = view;
    // DebouncingOnClickListener ignores clicks that arrive too close together, so a double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Cancel and confirm share one onClick, so the popup tells them apart by the clicked
        // view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mWheelView = Utils.findRequiredViewAsType(source, R.id.wheel_view, "field 'mWheelView'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvCancel = null;
    target.mTvConfirm = null;
    target.mWheelView = null;

    // Listeners are removed before the references are dropped, so the views stop pointing back at
    // the popup.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;

    this.target = null;
  }
}
