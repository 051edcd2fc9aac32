package com.quareto.sociax.thinksnsbase.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.sybebex.www.R;

/**
 * Covers a screen while its data loads, or when loading failed or found nothing. Error types:
 * 1 network error (a click retries), 2 loading, 3 no data, 4 hidden.
 */
public class EmptyLayout extends LinearLayout {

    private TextView mTvMessage;
    private int mErrorType;
    private OnClickListener mListener;

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(getResources().getColor(R.color.white));
        mTvMessage = new TextView(context);
        mTvMessage.setTextColor(getResources().getColor(R.color.gray));
        addView(mTvMessage);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mErrorType == 1 && mListener != null) {
                    mListener.onClick(v);
                }
            }
        });
    }

    public void setErrorType(int type) {
        mErrorType = type;
        setVisibility(type == 4 ? GONE : VISIBLE);
        mTvMessage.setText(type == 1 ? "网络错误，点击重试" : type == 2 ? "加载中…" : "暂无内容");
    }

    public void setOnLayoutClickListener(OnClickListener listener) {
        mListener = listener;
    }
}
