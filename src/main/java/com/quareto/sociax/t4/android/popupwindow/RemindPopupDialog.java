/*
 * A dialog whose whole content is one centred TextView built in code. setContent changes the text,
 * and the dialog can be shown as soon as it is made.
 */
package com.quareto.sociax.t4.android.popupwindow;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import me.sybebex.www.R;

/**
 * A dialog that tells the user something; a touch outside closes it.
 */
public class RemindPopupDialog extends Dialog {

    private TextView mTvContent;

    /**
     * @param theme the dialog's theme; 0 for the default one
     */
    public RemindPopupDialog(Context context, int theme) {
        super(context, theme);
        mTvContent = new TextView(context);
        mTvContent.setGravity(Gravity.CENTER);
        mTvContent.setTextColor(context.getResources().getColor(R.color.main_fant_color));
        // 24 dp turned into pixels; at a density of 2.0 the padding is 48 px on every side.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        mTvContent.setPadding(padding, padding, padding, padding);
        setContentView(mTvContent);
        // A touch outside the text closes the dialog; the dialog has no buttons.
        setCanceledOnTouchOutside(true);
    }

    public void setContent(String content) {
        mTvContent.setText(content);
    }
}
