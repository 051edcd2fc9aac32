package com.quareto.sociax.thinksnsbase.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Covers a list while it loads, failed or is empty. Error types: 1 network error (a tap runs the
 * layout click listener), 2 loading, 3 no data, 4 hidden.
 */
public class EmptyLayout extends LinearLayout {
    public static final int NETWORK_ERROR = 1;
    public static final int NETWORK_LOADING = 2;
    public static final int NODATA = 3;
    public static final int HIDE_LAYOUT = 4;

    private TextView mTvState;
    private int mErrorType;
    private OnClickListener mOnLayoutClickListener;

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        mTvState = new TextView(context);
        addView(mTvState);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mErrorType == NETWORK_ERROR && mOnLayoutClickListener != null) {
                    mOnLayoutClickListener.onClick(v);
                }
            }
        });
    }

    public void setOnLayoutClickListener(OnClickListener listener) {
        mOnLayoutClickListener = listener;
    }

    public void setErrorType(int type) {
        mErrorType = type;
        setVisibility(type == HIDE_LAYOUT ? GONE : VISIBLE);
        switch (type) {
            case NETWORK_ERROR:
                mTvState.setText("加载失败，点击重试");
                break;
            case NETWORK_LOADING:
                mTvState.setText("加载中...");
                break;
            case NODATA:
                mTvState.setText("暂无数据");
                break;
        }
    }
}
