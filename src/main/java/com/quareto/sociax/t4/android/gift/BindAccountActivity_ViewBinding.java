/*
 * Wires BindAccountActivity's views when constructed and undoes it in unbind. The two buttons are
 * assigned to the target's fields, and five views send their clicks to target.onClick through a
 * debouncing listener. Each clicked view is also kept in a field so unbind can remove its
 * listener. unbind may run only once; a second call throws IllegalStateException.
 */
package com.quareto.sociax.t4.android.gift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.sybebex.www.R;

/**
 * Binds BindAccountActivity's views. The two buttons and every clicked view are optional: a view
 * the layout lacks stays unbound.
 */
public class BindAccountActivity_ViewBinding<T extends BindAccountActivity> implements Unbinder {
  protected T target;

  private View viewTitleLeft;

  private View viewBindZhifubao;

  private View viewUnbindAlipay;

  private View viewBindWeixin;

  private View viewUnbindWechat;

  @UiThread
  public BindAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mAlipayBT = Utils.findOptionalViewAsType(source, R.id.bt_bind_account_alipay, "field 'mAlipayBT'", Button.class);
    target.mWeChatBT = Utils.findOptionalViewAsType(source, R.id.bt_bind_account_wechat, "field 'mWeChatBT'", Button.class);
    viewTitleLeft = bindClick(target, source, R.id.tv_title_left);
    viewBindZhifubao = bindClick(target, source, R.id.uv_bind_zhifubao);
    // The alipay and wechat buttons are both fields and click targets, so each of those views
    // holds two bindings.
    viewUnbindAlipay = bindClick(target, source, R.id.bt_bind_account_alipay);
    viewBindWeixin = bindClick(target, source, R.id.uv_bind_weixin);
    viewUnbindWechat = bindClick(target, source, R.id.bt_bind_account_wechat);
  }

  /**
   * When the layout lacks the id, findViewById gives null; no listener is set, and the stored null
   * is skipped by unbind.
   */
  private static View bindClick(final BindAccountActivity target, View source, int id) {
    View view = source.findViewById(id);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    return view;
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: it is nulled last, so a repeated call finds it null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAlipayBT = null;
    target.mWeChatBT = null;

    for (View view : new View[]{viewTitleLeft, viewBindZhifubao, viewUnbindAlipay, viewBindWeixin, viewUnbindWechat}) {
      if (view != null) {
        view.setOnClickListener(null);
      }
    }
    viewTitleLeft = null;
    viewBindZhifubao = null;
    viewUnbindAlipay = null;
    viewBindWeixin = null;
    viewUnbindWechat = null;

    this.target = null;
  }
}
