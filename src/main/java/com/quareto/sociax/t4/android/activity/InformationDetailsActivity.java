/*
 * Hosts InformationDetailsFragment in R.id.replace under a title with back and more buttons. The
 * centre text starts as the subject extra and can be replaced later through setTitle. The right
 * button takes the article the fragment has loaded and shows PopupWindowInformationMore at the
 * bottom. isShowMorePopupWindow and refreshHeader let other code query the sheet and reload the
 * fragment's data.
 */
package com.quareto.sociax.t4.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quareto.sociax.component.CustomTitle;
import com.quareto.sociax.component.LeftAndRightTitle;
import com.quareto.sociax.t4.android.QuaretoAbscractActivity;
import com.quareto.sociax.t4.android.fragment.InformationDetailsFragment;
import com.quareto.sociax.t4.android.popupwindow.PopupWindowInformationMore;

import me.sybebex.www.R;

/**
 * An information article with its comments (InformationDetailsFragment, given the intent's id and
 * comment); the title's right button opens the share and refresh sheet.
 */
public class InformationDetailsActivity extends QuaretoAbscractActivity {

    private InformationDetailsFragment mFragment;
    private PopupWindowInformationMore mMorePopupWindow;

    @Override
    public String getTitleCenter() {
        return getIntent().getStringExtra("subject");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empty;
    }

    @Override
    protected CustomTitle setCustomTitle() {
        return new LeftAndRightTitle(this, R.drawable.img_back, R.drawable.icon_share_more);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The whole extras bundle goes to the fragment, not single keys, so the fragment reads id
        // and comment from it itself.
        mFragment = InformationDetailsFragment.getInstance(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.replace, mFragment).commit();
    }

    /**
     * Writes into the custom title's centre TextView instead of the window title, so callers can
     * change the header text after the article loads.
     */
    @Override
    public void setTitle(CharSequence text) {
        ((TextView) title.getTitleView().findViewById(R.id.tv_title_center)).setText(text);
    }

    @Override
    public View.OnClickListener getRightListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the fragment holds the article there is nothing to put in the sheet, so
                // taps before loading are ignored.
                if (mFragment.getInformationDetails() == null) {
                    return;
                }
                // The sheet is created on the first tap and reused. setDatas runs on every tap, so
                // the sheet always shows the article as it is loaded now.
                if (mMorePopupWindow == null) {
                    mMorePopupWindow = new PopupWindowInformationMore(InformationDetailsActivity.this);
                }
                mMorePopupWindow.setDatas(mFragment.getInformationDetails());
                mMorePopupWindow.showBottom(v);
            }
        };
    }

    /**
     * Whether the share and refresh sheet is open.
     */
    public boolean isShowMorePopupWindow() {
        return mMorePopupWindow != null && mMorePopupWindow.isShowing();
    }

    /**
     * Loads the article and its comments again.
     */
    public void refreshHeader() {
        mFragment.initData();
    }
}
