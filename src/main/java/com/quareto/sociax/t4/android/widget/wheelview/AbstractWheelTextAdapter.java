/*
 * Subclasses supply the count and each index's text; getItem makes or reuses a row and styles it
 * by comparing its index with mCurrentIndex. WheelView calls setCurrentIndex, then getItem again
 * on every existing row to restyle them. The text view of each newly made row is also collected in
 * mTextViews.
 */
package com.quareto.sociax.t4.android.widget.wheelview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import me.sybebex.www.R;

/**
 * Makes a text row for each wheel item, a plain TextView or the text view itemTextResource of the
 * layout itemResource; the current index is shown in the theme color, at maxsize sp when sizes
 * are given.
 */
public abstract class AbstractWheelTextAdapter {
    private Context mContext;
    private int mCurrentIndex;
    private int mItemResource;
    private int mItemTextResource;
    /**
     * Both 16 by default, so with the one-argument constructor the current item differs only by
     * color, not by size.
     */
    private int mMaxSize = 16;
    private int mMinSize = 16;
    private ArrayList<View> mTextViews = new ArrayList<>();

    protected AbstractWheelTextAdapter(Context context) {
        mContext = context;
    }

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource, int currentItem,
                                       int maxsize, int minsize) {
        this(context);
        mItemResource = itemResource;
        mItemTextResource = itemTextResource;
        mCurrentIndex = currentItem;
        mMaxSize = maxsize;
        mMinSize = minsize;
    }

    protected abstract CharSequence getItemText(int index);

    public abstract int getItemsCount();

    protected void configureTextView(TextView textView) {
    }

    public void setCurrentIndex(int currentIndex) {
        mCurrentIndex = currentIndex;
    }

    /**
     * The text views made so far.
     */
    public ArrayList<View> getTextViews() {
        return mTextViews;
    }

    public View getItem(int index, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // An item resource of 0 means a bare TextView; otherwise the layout is inflated and
            // its mItemTextResource view holds the text.
            view = mItemResource == 0 ? new TextView(mContext)
                    : LayoutInflater.from(mContext).inflate(mItemResource, parent, false);
            // Only new rows are recorded; a reused convertView is not added again.
            mTextViews.add(mItemResource == 0 ? view : view.findViewById(mItemTextResource));
        }
        TextView textView = (TextView) (mItemResource == 0 ? view : view.findViewById(mItemTextResource));
        textView.setText(getItemText(index));
        // The one-argument setTextSize takes sp.
        textView.setTextSize(index == mCurrentIndex ? mMaxSize : mMinSize);
        textView.setTextColor(ContextCompat.getColor(mContext, index == mCurrentIndex ? R.color.themeColor : R.color.gray));
        // Called last, so a subclass can override the text, size and color just set.
        configureTextView(textView);
        return view;
    }
}
