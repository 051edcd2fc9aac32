/*
 * Builds a full-screen popup notice with an optional title, body text, OK button and cancel
 * button. Builder collects the strings and click listeners through chained setters, then build()
 * inflates the layout, wraps it in a PopupWindow and applies the collected values. The window is
 * also kept in a static field shared by all builders, so each build replaces it.
 */
package com.quareto.sociax.t4.android.popupwindow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import me.sybebex.www.R;

public class PopupWindowShowNotify {

    /**
     * Written only by build(); with several builders, this holds whichever popup was built last.
     */
    static private PopupWindow dialog;

    public static class Builder {
        private Context context;
        private String title;
        private String content;
        private String ok;
        private String cancel;
        private View.OnClickListener okListener;
        private View.OnClickListener cancelListener;
        /**
         * Filled by initView and read by initProperties, so initView has to run first.
         */
        private TextView tv_title, tv_content, tv_ok, tv_cancel;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * The label decides whether the button is shown; a listener passed with a null or empty
         * label is never attached.
         */
        public Builder setOk(String ok, View.OnClickListener listener) {
            this.ok = ok;
            this.okListener = listener;
            return this;
        }

        public Builder setCancel(String cancel, View.OnClickListener listener) {
            this.cancel = cancel;
            this.cancelListener = listener;
            return this;
        }

        public PopupWindow build() {
            // Inflating first fills the TextView fields that initProperties writes to a few lines
            // below.
            View view = initView(R.layout.dialog_show_notify);
            dialog = new PopupWindow(view, WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT);
            // A drawable with a null bitmap gives the window a non-null background, which
            // PopupWindow uses for dismissing on outside touch.
            dialog.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
            initProperties();
            dialog.setFocusable(true);
            dialog.setTouchable(true);
            dialog.setOutsideTouchable(true);
            return dialog;
        }

        private View initView(int layout) {
            View view = LayoutInflater.from(context).inflate(layout, null);
            tv_title = view.findViewById(R.id.dialog_title);
            tv_content = view.findViewById(R.id.dialog_content);
            tv_cancel = view.findViewById(R.id.dialog_cancel_btn);
            tv_ok = view.findViewById(R.id.dialog_ok_btn);
            return view;
        }

        private void initProperties() {
            // TextUtils.isEmpty treats null and "" alike, so an unset title hides the title view.
            if (!TextUtils.isEmpty(title)) {
                tv_title.setText(title);
            } else {
                tv_title.setVisibility(View.GONE);
            }

            // Unlike the title, empty content leaves the view visible with whatever text the
            // layout defines.
            if (!TextUtils.isEmpty(content)) {
                tv_content.setText(content);
            }

            if (!TextUtils.isEmpty(ok)) {
                tv_ok.setVisibility(View.VISIBLE);
                tv_ok.setText(ok);
                tv_ok.setOnClickListener(okListener);
            } else {
                tv_ok.setVisibility(View.GONE);

            }

            // Same rule as OK: a null or empty label hides the cancel button and skips its
            // listener.
            if (!TextUtils.isEmpty(cancel)) {
                tv_cancel.setVisibility(View.VISIBLE);
                tv_cancel.setText(cancel);
                tv_cancel.setOnClickListener(cancelListener);
            } else {
                tv_cancel.setVisibility(View.GONE);

            }
        }
    }
}
