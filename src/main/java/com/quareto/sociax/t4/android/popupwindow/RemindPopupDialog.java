package com.quareto.sociax.t4.android.popupwindow;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import me.sybebex.www.R;

/**
 * A short notice in a small dialog.
 */
public class RemindPopupDialog extends Dialog {
    private TextView mTvContent;

    public RemindPopupDialog(Context context, int type) {
        super(context, R.style.my_dialog);
        mTvContent = new TextView(context);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        mTvContent.setPadding(padding, padding, padding, padding);
        mTvContent.setGravity(Gravity.CENTER);
        mTvContent.setTextColor(context.getResources().getColor(R.color.main_fant_color));
        setContentView(mTvContent);
    }

    public void setContent(String content) {
        mTvContent.setText(content);
    }
}
