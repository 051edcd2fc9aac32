/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), which no registry serves: a
 * layout around one content view. Pulling down past a threshold while the content is at its top
 * starts a refresh, pulling up while it is at its bottom starts a load-more; each calls its
 * listener once until the matching finish call. No header or footer is drawn.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private float mDownY;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        mRefreshListener = listener;
        mLoadmoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
        return this;
    }

    /**
     * Starts a refresh as if the user had pulled, once the layout is on screen.
     */
    public boolean autoRefresh() {
        post(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        });
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        mRefreshing = false;
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        mLoading = false;
        return this;
    }

    /**
     * success is ignored here; SmartRefreshLayout shows a failed load in its footer when it is
     * false.
     */
    public SmartRefreshLayout finishLoadmore(boolean success) {
        return finishLoadmore();
    }

    private void startRefresh() {
        if (mEnableRefresh && !mRefreshing && !mLoading && mRefreshListener != null) {
            mRefreshing = true;
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        if (mEnableLoadmore && !mRefreshing && !mLoading && mLoadmoreListener != null) {
            mLoading = true;
            mLoadmoreListener.onLoadmore(this);
        }
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = event.getY();
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = event.getY() - mDownY;
            View content = content();
            return content != null && (dy > threshold() && !content.canScrollVertically(-1)
                    || dy < -threshold() && !content.canScrollVertically(1));
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = event.getY() - mDownY;
            // This acts only when the finger lifts; the content never follows the drag, as it does
            // in SmartRefreshLayout.
            if (dy > threshold()) {
                startRefresh();
            } else if (dy < -threshold()) {
                startLoadmore();
            }
        }
        return true;
    }

    private float threshold() {
        return 60 * getResources().getDisplayMetrics().density;
    }
}
