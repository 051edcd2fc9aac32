/*
 * Shows a full-screen popup that lists each VerifyModel title as a checkable row over a
 * translucent dark backdrop, with at most one row marked at a time. The constructor builds all the
 * rows once. mCheckedTextViews holds the rows in the same order as mData, so one position indexes
 * both. Clicking a row marks it, reports its position to the listener set through
 * setOnItemClickListener, and then dismisses the popup. setSelectPos marks a row without notifying
 * anyone, and isSelect reports whether any position has been recorded.
 */
package com.quareto.sociax.t4.android.verify;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.quareto.sociax.t4.model.VerifyModel;
import com.quareto.sociax.t4.unit.UnitSociax;
import com.quareto.sociax.thinksnsbase.utils.TintManager;

import java.util.ArrayList;
import java.util.List;

import me.sybebex.www.R;

public class VerifyOtherPopupWindow extends PopupWindow {

    private Context mContext;
    private List<VerifyModel> mData;
    private FrameLayout mContentView;
    private AdapterView.OnItemClickListener mOnItemClickListener;
    private List<CheckedTextView> mCheckedTextViews;
    private int mPadding;
    private LinearLayout.LayoutParams mChildParams;
    /**
     * -1 means no row has been selected. checkedItem never writes -1 back, so once a valid
     * position is recorded, isSelect stays true.
     */
    private int mSelectPos = -1;

    public VerifyOtherPopupWindow(Context context, List<VerifyModel> data) {
        super(context);
        mContext = context;
        mData = data;
        mCheckedTextViews = new ArrayList<>();
        // 15dp converted to pixels, used as the top, right and bottom padding of every row.
        mPadding = UnitSociax.dip2px(mContext, 15);
        // One shared params object serves the list container and every row: full width, with
        // height wrapping the content.
        mChildParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // initView has to run before setContentView because it is what creates mContentView.
        initView();
        setContentView(mContentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The window fills the available area so the translucent backdrop covers everything behind
        // the list.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.filter_window_animstyle);
        // A non-null background drawable is what lets the focusable, outside-touchable settings
        // dismiss the popup on older Android versions.
        setBackgroundDrawable(new ColorDrawable());
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * 初始化View
     */
    private void initView() {
        mContentView = new FrameLayout(mContext);
        // Black with alpha 0x70, giving a partly transparent dim behind the white list.
        int colorBg = Color.parseColor("#70000000");
        mContentView.setBackgroundColor(colorBg);

        LinearLayout ll_item = new LinearLayout(mContext);
        ll_item.setLayoutParams(mChildParams);
        ll_item.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        ll_item.setOrientation(LinearLayout.VERTICAL);
        // The left inset is set on the container because the rows themselves pad 0 on the left.
        ll_item.setPadding(UnitSociax.dip2px(mContext, 14), 0, 0, 0);
        ll_item.setDividerDrawable(ContextCompat.getDrawable(mContext, R.drawable.line_space_gray_1px));
        // Dividers are drawn above the first row and between rows, but not after the last one.
        ll_item.setShowDividers(LinearLayout.SHOW_DIVIDER_BEGINNING | LinearLayout.SHOW_DIVIDER_MIDDLE);
        ll_item.removeAllViews();
        // Clearing keeps mCheckedTextViews index-aligned with the rows about to be added.
        mCheckedTextViews.clear();

        int length = mData.size();
        // Row i shows mData.get(i). An empty list yields an empty white container.
        for (int i = 0; i < length; i++) {
            ll_item.addView(generateCheckedTextView(i, mData.get(i)));
        }

        mContentView.addView(ll_item);
    }

    /**
     * 创建文本View
     */
    private CheckedTextView generateCheckedTextView(final int i, VerifyModel item) {
        CheckedTextView checkedTextView = new CheckedTextView(mContext);
        checkedTextView.setLayoutParams(mChildParams);
        checkedTextView.setTextSize(15);
        checkedTextView.setTextColor(Color.parseColor("#272727"));
        checkedTextView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        checkedTextView.setPadding(0, mPadding, mPadding, mPadding);
        // The tag carries the VerifyModel, so a listener can read it from the clicked view.
        checkedTextView.setTag(item);
        checkedTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkedItem(i);
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(null, v, i, i);
                // The popup dismisses after every row click, whether or not a listener is set.
                dismiss();
            }
        });
        checkedTextView.setText(item.getTitle());
        // Rows are appended in creation order, so index i in this list is row i.
        mCheckedTextViews.add(checkedTextView);
        return checkedTextView;
    }

    /**
     * 选中指定位置的Item
     *
     * @param i 项目位置
     */
    private void checkedItem(int i) {
        // Every mark is cleared first, so that at most one row shows the check icon.
        for (CheckedTextView checkedTextView : mCheckedTextViews) {
            checkedTextView.setChecked(false);
            checkedTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        // A position outside the list, such as -1 for none, only clears the marks. mSelectPos
        // keeps its old value.
        if (i >= 0 && i < mData.size()) {
            mSelectPos = i;
            mCheckedTextViews.get(i).setChecked(true);
            mCheckedTextViews.get(i).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_choose, 0);
            // Index 2 of getCompoundDrawables is the right-hand drawable, that is, the check icon
            // just set.
            TintManager.setTint(R.color.themeColor, mCheckedTextViews.get(i).getCompoundDrawables()[2]);
        }
    }

    public void showAsDrop(View anchor) {
        showAsDropDown(anchor);
    }

    public boolean isSelect() {
        return mSelectPos != -1;
    }

    /**
     * 设置初始值
     *
     * @param selectPos 选中项目位置
     */
    public void setSelectPos(int selectPos) {
        // For example, with three items, setSelectPos(2) marks the third row without calling the
        // listener. setSelectPos(-1) clears the marks but leaves isSelect unchanged.
        checkedItem(selectPos);
    }
}
