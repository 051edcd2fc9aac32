/*
 * Binds a FragmentWeMedia's view fields to views found under a source view, and sends clicks on
 * eight of those views to the fragment's onClicked. The constructor looks up each view by resource
 * id and stores it in the matching field of the target. Each clickable view is also kept in a
 * private field so that unbind can still reach it later. unbind may run only once per binding: it
 * nulls the 25 target fields, removes the eight listeners and drops target, and a second call
 * throws.
 */
package com.quareto.sociax.t4.android.we_media.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.quareto.sociax.t4.android.we_media.TagLinearLayout;
import com.quareto.sociax.t4.android.we_media.home.CustomViewpager;

import me.sybebex.www.R;

/**
 * T is bounded by FragmentWeMedia so the binding can write that fragment's view fields directly
 * and call its onClicked. Those members must therefore stay accessible from this package.
 */
public class FragmentWeMedia_ViewBinding<T extends FragmentWeMedia> implements Unbinder {
  /**
   * Held until unbind, which also treats a null here as a sign that the bindings were already
   * cleared.
   */
  protected T target;

  /**
   * These eight fields each hold one view that was given a click listener. They exist so unbind
   * can still remove the listeners after it has nulled the target's fields.
   */
  private View view2131757578;

  private View view2131757585;

  private View view2131757572;

  private View view2131757573;

  private View view2131757587;

  private View view2131757589;

  private View view2131757592;

  private View view2131757577;

  /**
   * Must run on the UI thread. findRequiredView and findRequiredViewAsType throw if an id is
   * missing from source, and castView throws if a view is not of the requested class. So a layout
   * edit that drops or retypes any of these views fails here at bind time, and the description
   * string names the affected field and method.
   */
  @UiThread
  public FragmentWeMedia_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for every clickable lookup, so the same reference is cast into the
    // field, saved for unbind and given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_scan, "field 'mLlScanMe' and method 'onClicked'");
    target.mLlScanMe = Utils.castView(view, R.id.ll_scan, "field 'mLlScanMe'", LinearLayout.class);
    view2131757578 = view;
    // Butter Knife's DebouncingOnClickListener forwards a click to doClick and suppresses a rapid
    // repeat click, so a double tap does not reach onClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same onClicked with the clicked view, so the fragment has
        // to tell the clicks apart by the view it receives.
        target.onClicked(p0);
      }
    });
    target.mScanMe = Utils.findRequiredViewAsType(source, R.id.tv_scan_me, "field 'mScanMe'", TextView.class);
    target.mTagLinearLayout = Utils.findRequiredViewAsType(source, R.id.tag_controller, "field 'mTagLinearLayout'", TagLinearLayout.class);
    target.mTagTitle = Utils.findRequiredViewAsType(source, R.id.tl_tag, "field 'mTagTitle'", TabLayout.class);
    target.mLlTabs = Utils.findRequiredViewAsType(source, R.id.ll_tabs, "field 'mLlTabs'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add_tag, "field 'mAddTag' and method 'onClicked'");
    target.mAddTag = Utils.castView(view, R.id.iv_add_tag, "field 'mAddTag'", ImageView.class);
    view2131757585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // castView is not used here, so the view with id vp_tag must be a CustomViewpager or a
    // subclass of it, or binding throws.
    target.mVpTag = Utils.findRequiredViewAsType(source, R.id.vp_tag, "field 'mVpTag'", CustomViewpager.class);
    view = Utils.findRequiredView(source, R.id.tv_my_share, "field 'mMyShare' and method 'onClicked'");
    target.mMyShare = Utils.castView(view, R.id.tv_my_share, "field 'mMyShare'", TextView.class);
    view2131757572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ind_center, "field 'mMyCenter' and method 'onClicked'");
    target.mMyCenter = Utils.castView(view, R.id.tv_ind_center, "field 'mMyCenter'", TextView.class);
    view2131757573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.mObservableScrollView = Utils.findRequiredViewAsType(source, R.id.observableScrollerView, "field 'mObservableScrollView'", ObservableScrollView.class);
    target.mLlChangeInfo = Utils.findRequiredViewAsType(source, R.id.ll_change_info, "field 'mLlChangeInfo'", LinearLayout.class);
    target.mTvChangeInfo = Utils.findRequiredViewAsType(source, R.id.tv_change_info, "field 'mTvChangeInfo'", TextView.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'mHeader'", LinearLayout.class);
    target.mFlTitle = Utils.findRequiredViewAsType(source, R.id.wm_fl_title, "field 'mFlTitle'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.wm_title_back, "field 'mIvbackCopy' and method 'onClicked'");
    target.mIvbackCopy = Utils.castView(view, R.id.wm_title_back, "field 'mIvbackCopy'", ImageView.class);
    view2131757587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wm_title_more, "field 'mIvMoreCopy' and method 'onClicked'");
    target.mIvMoreCopy = Utils.castView(view, R.id.wm_title_more, "field 'mIvMoreCopy'", ImageView.class);
    view2131757589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.wm_title_label, "field 'mTvLabel'", TextView.class);
    // The Copy-suffixed fields bind separate views with their own ids, distinct from mTagTitle,
    // mLlTabs and mAddTag. Each one gets its own binding, and mAddTagCopy also gets its own
    // listener.
    target.mTagTitleCopy = Utils.findRequiredViewAsType(source, R.id.tl_tag_copy, "field 'mTagTitleCopy'", TabLayout.class);
    target.mLlTabsCopy = Utils.findRequiredViewAsType(source, R.id.ll_tabs_copy, "field 'mLlTabsCopy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add_tag_copy, "field 'mAddTagCopy' and method 'onClicked'");
    target.mAddTagCopy = Utils.castView(view, R.id.iv_add_tag_copy, "field 'mAddTagCopy'", ImageView.class);
    view2131757592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'mIvCover' and method 'onClicked'");
    target.mIvCover = Utils.castView(view, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    view2131757577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.mBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mBottom'", LinearLayout.class);
    target.mIvVerify = Utils.findRequiredViewAsType(source, R.id.iv_verify, "field 'mIvVerify'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, rather than touching a fragment that is
    // no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this point the fragment holds none of its bound views, so fragment code that runs
    // after unbind must expect these fields to be null.
    target.mLlScanMe = null;
    target.mScanMe = null;
    target.mTagLinearLayout = null;
    target.mTagTitle = null;
    target.mLlTabs = null;
    target.mAddTag = null;
    target.mVpTag = null;
    target.mMyShare = null;
    target.mMyCenter = null;
    target.mObservableScrollView = null;
    target.mLlChangeInfo = null;
    target.mTvChangeInfo = null;
    target.mHeader = null;
    target.mFlTitle = null;
    target.mIvbackCopy = null;
    target.mIvMoreCopy = null;
    target.mTvLabel = null;
    target.mTagTitleCopy = null;
    target.mLlTabsCopy = null;
    target.mAddTagCopy = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mIvCover = null;
    target.mBottom = null;
    target.mIvVerify = null;

    // Listeners are removed through the saved views because the target fields were nulled above.
    // Removing them keeps a late click from reaching onClicked.
    view2131757578.setOnClickListener(null);
    view2131757578 = null;
    view2131757585.setOnClickListener(null);
    view2131757585 = null;
    view2131757572.setOnClickListener(null);
    view2131757572 = null;
    view2131757573.setOnClickListener(null);
    view2131757573 = null;
    view2131757587.setOnClickListener(null);
    view2131757587 = null;
    view2131757589.setOnClickListener(null);
    view2131757589 = null;
    view2131757592.setOnClickListener(null);
    view2131757592 = null;
    view2131757577.setOnClickListener(null);
    view2131757577 = null;

    // Clearing target last makes any later call to unbind hit the IllegalStateException check.
    this.target = null;
  }
}
