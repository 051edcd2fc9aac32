/*
 * Stand-in for MagicIndicator's CommonNavigator (net.lucode.hackware): a row of the adapter's
 * titles, equal in width, with its indicator along the bottom. A page change deselects and leaves
 * the old title, then selects and enters the new one.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {
    private List<IPagerTitleView> mTitles = new ArrayList<>();
    private IPagerIndicator mIndicator;
    private int mSelected;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        removeAllViews();
        mTitles.clear();
        LinearLayout row = new LinearLayout(getContext());
        for (int i = 0; i < adapter.getCount(); i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            mTitles.add(title);
            // Titles always share the width equally here, which the library does only in adjust
            // mode; otherwise it keeps each title's own width in a scrolling row.
            row.addView((View) title, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = adapter.getIndicator(getContext());
        if (mIndicator instanceof View) {
            int height = (int) (2 * getResources().getDisplayMetrics().density);
            addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
        }
        for (int i = 0; i < mTitles.size(); i++) {
            if (i == mSelected) {
                mTitles.get(i).onSelected(i, mTitles.size());
            } else {
                mTitles.get(i).onDeselected(i, mTitles.size());
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageSelected(mSelected, mTitles.size());
        }
    }

    public void onPageSelected(int position) {
        int count = mTitles.size();
        if (position == mSelected || position >= count) {
            return;
        }
        if (mSelected < count) {
            mTitles.get(mSelected).onDeselected(mSelected, count);
            // Leave and enter come once here, with a fraction of 1; the library calls them
            // repeatedly as the pager scrolls.
            mTitles.get(mSelected).onLeave(mSelected, count, 1f, position > mSelected);
        }
        mTitles.get(position).onSelected(position, count);
        mTitles.get(position).onEnter(position, count, 1f, position > mSelected);
        mSelected = position;
        if (mIndicator != null) {
            mIndicator.onPageSelected(position, count);
        }
    }
}
