/*
 * Puts a vertical LinearLayout inside the ScrollView and fills it with one adapter row per item in
 * setViewAdapter. The current index is held both here and in the adapter: setCurrentItem updates
 * mCurrentItem, tells the changing listeners, then gives the index to the adapter and restyles
 * every row. setVisibleItems caps the height by the first row's height, and touches are reported
 * to the scrolling listeners.
 */
package com.quareto.sociax.t4.android.widget.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling column of the adapter's items with one current item. Tapping an item makes it
 * current, then reports the tap.
 */
public class WheelView extends ScrollView {
    private LinearLayout mItems;
    private AbstractWheelTextAdapter mAdapter;
    /**
     * Starts at 0 and is not reset by setViewAdapter; while rows are built, the adapter's own
     * current index decides their style.
     */
    private int mCurrentItem;
    private List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();
    private List<OnWheelClickedListener> mClickingListeners = new ArrayList<>();
    private List<OnWheelScrollListener> mScrollingListeners = new ArrayList<>();
    private int mVisibleItems;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mItems = new LinearLayout(context);
        mItems.setOrientation(LinearLayout.VERTICAL);
        // A ScrollView takes a single child, so all rows go into mItems.
        addView(mItems, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        mAdapter = adapter;
        // Changing the adapter drops the old rows; the listeners stay.
        mItems.removeAllViews();
        for (int i = 0; i < adapter.getItemsCount(); i++) {
            // Copied into a final local so each click listener keeps its own index.
            final int index = i;
            View item = adapter.getItem(i, null, mItems);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(index);
                    // Iterates over a copy, so a listener may add another listener while being
                    // called without breaking the loop.
                    for (OnWheelClickedListener listener : new ArrayList<>(mClickingListeners)) {
                        listener.onItemClicked(WheelView.this, index);
                    }
                }
            });
            mItems.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * Makes the item current and tells the changing listeners, when it was not current already.
     */
    public void setCurrentItem(int index) {
        int old = mCurrentItem;
        // An index out of range, or no adapter yet, is ignored; the same index raises no event and
        // restyles nothing.
        if (index == old || mAdapter == null || index < 0 || index >= mAdapter.getItemsCount()) {
            return;
        }
        mCurrentItem = index;
        // Listeners run before the rows are restyled, so during onChanged the rows still show the
        // old current item.
        for (OnWheelChangedListener listener : new ArrayList<>(mChangingListeners)) {
            listener.onChanged(this, old, index);
        }
        mAdapter.setCurrentIndex(mCurrentItem);
        for (int i = 0; i < mItems.getChildCount(); i++) {
            // Passing each existing row as convertView restyles it in place; no new row is made or
            // added to the adapter's list.
            mAdapter.getItem(i, mItems.getChildAt(i), mItems);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        mClickingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        mScrollingListeners.add(listener);
    }

    /**
     * The column has ends either way: a cyclic wheel shows its items once, like any other.
     */
    public void setCyclic(boolean cyclic) {
    }

    /**
     * Shows at most count items at a time; the others scroll into view.
     */
    public void setVisibleItems(int count) {
        mVisibleItems = count;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Applies only when there are more rows than count; with fewer rows the wheel keeps its
        // natural height.
        if (mVisibleItems > 0 && mItems.getChildCount() > mVisibleItems) {
            // Takes the first row's height as every row's: 5 visible rows of 40 px cap the height
            // at 200 px, never above what the ScrollView measured.
            int height = mItems.getChildAt(0).getMeasuredHeight() * mVisibleItems;
            setMeasuredDimension(getMeasuredWidth(), Math.min(getMeasuredHeight(), height));
        }
    }

    /**
     * A touch starts the scrolling the listeners hear of; lifting the finger finishes it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only DOWN and UP are reported; MOVE and CANCEL pass on to the ScrollView without any
        // event.
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
            for (OnWheelScrollListener listener : new ArrayList<>(mScrollingListeners)) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    listener.onScrollingStarted(this);
                } else {
                    listener.onScrollingFinished(this);
                }
            }
        }
        // Always forwarded, so the ScrollView still scrolls whatever the listeners do.
        return super.onTouchEvent(event);
    }
}
