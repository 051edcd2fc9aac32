package com.quareto.sociax.t4.component;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import me.sybebex.www.R;

/**
 * A small wait dialog showing one line of text.
 */
public class SmallDialog extends Dialog {

    public SmallDialog(Context context, String text) {
        super(context, R.style.my_dialog);
        TextView textView = new TextView(context);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(context.getResources().getColor(R.color.main_fant_color));
        textView.setText(text);
        setContentView(textView);
    }
}
