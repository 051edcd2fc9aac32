/*
 * Builds a small waiting dialog in code: a horizontal row holding a spinner and a text view,
 * styled by R.style.my_dialog. The constructor sets the first message, and setTitle replaces it
 * later.
 */
package com.quareto.sociax.t4.component;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import me.sybebex.www.R;

/**
 * A small waiting dialog: a spinner and a message.
 */
public class SmallDialog extends Dialog {
    private TextView mText;

    public SmallDialog(Context context, String message) {
        super(context, R.style.my_dialog);
        LinearLayout content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER_VERTICAL);
        // 16 dp in pixels, used both for the outer margin and for the gap between the spinner and
        // the text.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(context));
        mText = new TextView(context);
        mText.setText(message);
        mText.setPadding(padding, 0, 0, 0);
        content.addView(mText);
        setContentView(content);
    }

    /**
     * Changes the message; callable from any thread.
     */
    @Override
    public void setTitle(final CharSequence title) {
        // post runs the change on the view's UI thread, so a worker thread can call this; the text
        // changes on a later pass of the main loop, not before this returns.
        mText.post(new Runnable() {
            @Override
            public void run() {
                mText.setText(title);
            }
        });
    }
}
