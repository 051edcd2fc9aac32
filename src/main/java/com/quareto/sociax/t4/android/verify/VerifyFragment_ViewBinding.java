/*
 * Binds each view field of VerifyFragment to its view in the inflated layout and clears those
 * fields again on unbind. The constructor must run before the fields are used, and unbind may be
 * called only once.
 */
package com.quareto.sociax.t4.android.verify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.sybebex.www.R;

public class VerifyFragment_ViewBinding<T extends VerifyFragment> implements Unbinder {
  /**
   * Holds the fragment whose fields are set; it is set to null on unbind, which marks the bindings
   * as cleared.
   */
  protected T target;

  /**
   * Each lookup requires the id to be present with the given view type; otherwise it fails, and
   * the quoted field name identifies the field in the error.
   */
  @UiThread
  public VerifyFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mLlVerifyClassify = Utils.findRequiredViewAsType(source, R.id.ll_verify_classify, "field 'mLlVerifyClassify'", LinearLayout.class);
    target.mTvVerifyClassify = Utils.findRequiredViewAsType(source, R.id.tv_verify_classify, "field 'mTvVerifyClassify'", TextView.class);
    target.mLlOrganizationName = Utils.findRequiredViewAsType(source, R.id.ll_organization_name, "field 'mLlOrganizationName'", LinearLayout.class);
    target.mEtOrganizationName = Utils.findRequiredViewAsType(source, R.id.et_organization_name, "field 'mEtOrganizationName'", EditText.class);
    target.mTvKeyName = Utils.findRequiredViewAsType(source, R.id.tv_key_name, "field 'mTvKeyName'", TextView.class);
    target.mEtManagerName = Utils.findRequiredViewAsType(source, R.id.et_manager_name, "field 'mEtManagerName'", EditText.class);
    target.mEtIdentityId = Utils.findRequiredViewAsType(source, R.id.et_identify_id, "field 'mEtIdentityId'", EditText.class);
    target.mEtContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'mEtContact'", EditText.class);
    target.mEtExtra = Utils.findRequiredViewAsType(source, R.id.et_extra, "field 'mEtExtra'", EditText.class);
    target.mLlCardDec = Utils.findRequiredViewAsType(source, R.id.ll_identity_card_dec, "field 'mLlCardDec'", LinearLayout.class);
    target.mIvCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'mIvCamera'", ImageView.class);
    target.mLlAttachContainer = Utils.findRequiredViewAsType(source, R.id.ll_attach_container, "field 'mLlAttachContainer'", LinearLayout.class);
    target.mGvAttach = Utils.findRequiredViewAsType(source, R.id.gv_attach, "field 'mGvAttach'", GridView.class);
    target.mBtnAction = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'mBtnAction'", Button.class);
    target.mTvAttachDec = Utils.findRequiredViewAsType(source, R.id.tv_verify_attach_dec, "field 'mTvAttachDec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLlVerifyClassify = null;
    target.mTvVerifyClassify = null;
    target.mLlOrganizationName = null;
    target.mEtOrganizationName = null;
    target.mTvKeyName = null;
    target.mEtManagerName = null;
    target.mEtIdentityId = null;
    target.mEtContact = null;
    target.mEtExtra = null;
    target.mLlCardDec = null;
    target.mIvCamera = null;
    target.mLlAttachContainer = null;
    target.mGvAttach = null;
    target.mBtnAction = null;
    target.mTvAttachDec = null;

    this.target = null;
  }
}
