/*
 * Butter Knife binding for VerifyDetailsActivity. The constructor looks up each bound view in
 * source by its id, casts it, and assigns it to the matching field on the target, failing at once
 * if a required view is missing or has the wrong type. It also wires btn_action to target.onClick
 * through a debouncing listener. unbind reverses all of this by nulling every field and removing
 * the click listener, and can only be called once.
 */
package com.quareto.sociax.t4.android.verify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.sybebex.www.R;

public class VerifyDetailsActivity_ViewBinding<T extends VerifyDetailsActivity> implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    protected T target;

    /**
     * Kept only so that unbind can detach the click listener from the same view.
     */
    private View btnActionView;

    @UiThread
    public VerifyDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type, and uses
        // the description string to name the field in the error.
        target.mTvVerifyState = Utils.findRequiredViewAsType(source, R.id.tv_verify_state, "field 'mTvVerifyState'", TextView.class);
        target.mTvVerifyType = Utils.findRequiredViewAsType(source, R.id.tv_verify_type, "field 'mTvVerifyType'", TextView.class);
        target.mLlVerifyClassify = Utils.findRequiredViewAsType(source, R.id.ll_verify_classify, "field 'mLlVerifyClassify'", LinearLayout.class);
        target.mTvVerifyClassify = Utils.findRequiredViewAsType(source, R.id.tv_verify_classify, "field 'mTvVerifyClassify'", TextView.class);
        target.mLlOrganizationName = Utils.findRequiredViewAsType(source, R.id.ll_organization_name, "field 'mLlOrganizationName'", LinearLayout.class);
        target.mTvOrganizationName = Utils.findRequiredViewAsType(source, R.id.tv_organization_name, "field 'mTvOrganizationName'", TextView.class);
        target.mTvKeyRealName = Utils.findRequiredViewAsType(source, R.id.tv_key_real_name, "field 'mTvKeyRealName'", TextView.class);
        target.mTvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'mTvRealName'", TextView.class);
        target.mTvIdentityId = Utils.findRequiredViewAsType(source, R.id.tv_identity_id, "field 'mTvIdentityId'", TextView.class);
        target.mTvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'mTvContact'", TextView.class);
        target.mTvExtra = Utils.findRequiredViewAsType(source, R.id.tv_extra, "field 'mTvExtra'", TextView.class);
        target.mLlAttachContainer = Utils.findRequiredViewAsType(source, R.id.ll_attach_container, "field 'mLlAttachContainer'", LinearLayout.class);
        target.mGvAttach = Utils.findRequiredViewAsType(source, R.id.gv_attach, "field 'mGvAttach'", GridView.class);
        // The button is looked up as a plain View first, so the same reference serves both the
        // cast field and the listener registration.
        view = Utils.findRequiredView(source, R.id.btn_action, "field 'mBtnAction' and method 'onClick'");
        target.mBtnAction = Utils.castView(view, R.id.btn_action, "field 'mBtnAction'", Button.class);
        btnActionView = view;
        // The debouncing listener ignores further clicks that arrive before the first one has been
        // handled, so rapid taps do not open two dialogs or start two resubmissions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvAttachDec = Utils.findRequiredViewAsType(source, R.id.tv_verify_attach_dec, "field 'mTvAttachDec'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvVerifyState = null;
        target.mTvVerifyType = null;
        target.mLlVerifyClassify = null;
        target.mTvVerifyClassify = null;
        target.mLlOrganizationName = null;
        target.mTvOrganizationName = null;
        target.mTvKeyRealName = null;
        target.mTvRealName = null;
        target.mTvIdentityId = null;
        target.mTvContact = null;
        target.mTvExtra = null;
        target.mLlAttachContainer = null;
        target.mGvAttach = null;
        target.mBtnAction = null;
        target.mTvAttachDec = null;

        // Detaches the listener so the view no longer holds a reference back to the activity
        // through target.onClick.
        btnActionView.setOnClickListener(null);
        btnActionView = null;

        this.target = null;
    }
}
