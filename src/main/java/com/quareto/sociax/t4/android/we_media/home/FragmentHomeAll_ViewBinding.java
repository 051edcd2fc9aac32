/*
 * Connects FragmentHomeAll to its layout. The constructor looks up each required view by id,
 * stores it in the fragment's fields, and wires the four section labels to the fragment's onClick
 * through debouncing listeners. The label views are also kept here so that unbind can detach their
 * listeners and then null every bound field. unbind works only once per binding.
 */
package com.quareto.sociax.t4.android.we_media.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.sybebex.www.R;

public class FragmentHomeAll_ViewBinding<T extends FragmentHomeAll> implements Unbinder {
  /**
   * Fragment being bound; unbind clears it and uses it to detect a second call.
   */
  protected T target;

  /**
   * Holds the share label view so its listener can be removed in unbind; the next three fields do
   * the same for the info, video and album labels.
   */
  private View view2131298237;

  private View view2131298266;

  private View view2131298275;

  private View view2131298241;

  @UiThread
  public FragmentHomeAll_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the view is missing or of another type and names the field
    // in its message, so a layout lacking one of these ids breaks binding at once.
    target.mRvShare = Utils.findRequiredViewAsType(source, R.id.rv_share, "field 'mRvShare'", RecyclerView.class);
    target.mRvAdFirst = Utils.findRequiredViewAsType(source, R.id.rv_ad_first, "field 'mRvAdFirst'", RecyclerView.class);
    target.mRvInfo = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'mRvInfo'", RecyclerView.class);
    target.mRvAdSecond = Utils.findRequiredViewAsType(source, R.id.rv_ad_second, "field 'mRvAdSecond'", RecyclerView.class);
    target.mRvZhibo = Utils.findRequiredViewAsType(source, R.id.rv_zhibo, "field 'mRvZhibo'", RecyclerView.class);
    target.mRvArticles = Utils.findRequiredViewAsType(source, R.id.rv_articles, "field 'mRvArticles'", RecyclerView.class);
    target.mRvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'mRvShop'", RecyclerView.class);
    target.mRvAlbum = Utils.findRequiredViewAsType(source, R.id.rv_album, "field 'mRvAlbum'", RecyclerView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.home_root, "field 'mRoot'", LinearLayout.class);
    target.mTvLabelShop = Utils.findRequiredViewAsType(source, R.id.tv_label_shop, "field 'mTvLabelShop'", TextView.class);
    target.dongtai_divider = Utils.findRequiredView(source, R.id.dongtai_divider, "field 'dongtai_divider'");
    target.info_divider = Utils.findRequiredView(source, R.id.info_divider, "field 'info_divider'");
    view = Utils.findRequiredView(source, R.id.tv_label_share, "method 'onClick'");
    view2131298237 = view;
    // DebouncingOnClickListener ignores further clicks until its reset has been posted to the main
    // thread, so a quick double tap does not launch two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_label_info, "method 'onClick'");
    view2131298266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_label_zhibo, "method 'onClick'");
    view2131298275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_label_album, "method 'onClick'");
    view2131298241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be released while the fragment object lives on.
    target.mRvShare = null;
    target.mRvAdFirst = null;
    target.mRvInfo = null;
    target.mRvAdSecond = null;
    target.mRvZhibo = null;
    target.mRvArticles = null;
    target.mRvShop = null;
    target.mRvAlbum = null;
    target.mRoot = null;
    target.mTvLabelShop = null;
    target.dongtai_divider = null;
    target.info_divider = null;

    // Listeners are removed because they hold the fragment as their target.
    view2131298237.setOnClickListener(null);
    view2131298237 = null;
    view2131298266.setOnClickListener(null);
    view2131298266 = null;
    view2131298275.setOnClickListener(null);
    view2131298275 = null;
    view2131298241.setOnClickListener(null);
    view2131298241 = null;

    this.target = null;
  }
}
