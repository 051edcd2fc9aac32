/*
 * Creates a full-width text row with fixed size, color, background and vertical centering, for
 * stacking inside a LinearLayout.
 */
package com.quareto.sociax.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.sybebex.www.R;

/**
 * 个人页面显示item项目的 view
 */
public class MyTextView extends TextView {
    public MyTextView(Context context) {
        super(context);
        // The int becomes a float size in sp, the default unit.
        setTextSize(18);
        setTextColor(this.getResources().getColor(R.color.main_fant_color));
        setBackgroundResource(R.drawable.user_info_text_bg);
        setGravity(Gravity.CENTER_VERTICAL);
        // Padding and the margin below are raw pixels, not dp.
        setPadding(8, 8, 8, 8);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // These params take effect only when the view is added to a LinearLayout.
        params.setMargins(0, 0, 0, 3);
        this.setLayoutParams(params);

    }

}
