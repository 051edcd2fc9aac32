package com.quareto.sociax.t4.android.widget.wheelview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import me.sybebex.www.R;

/**
 * Makes a text row for each wheel item; the current index is shown in the theme color.
 */
public abstract class AbstractWheelTextAdapter {
    private Context mContext;
    private int mCurrentIndex;

    protected AbstractWheelTextAdapter(Context context) {
        mContext = context;
    }

    protected abstract CharSequence getItemText(int index);

    public abstract int getItemsCount();

    protected void configureTextView(TextView textView) {
    }

    public void setCurrentIndex(int currentIndex) {
        mCurrentIndex = currentIndex;
    }

    public View getItem(int index, View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        textView.setText(getItemText(index));
        textView.setTextSize(16);
        textView.setTextColor(ContextCompat.getColor(mContext, index == mCurrentIndex ? R.color.themeColor : R.color.gray));
        configureTextView(textView);
        return textView;
    }
}
