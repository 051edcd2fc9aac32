/*
 * Builds a dialog with the my_dialog theme from dialog_base_alert through a chainable Builder. The
 * setters only record values. create makes the dialog, fills the title and message views, sets up
 * both buttons, reveals the edit box when asked and shows the dialog. The edit box's view is kept
 * on the builder, so getEditContent can read it while the dialog is up.
 */
package com.quareto.sociax.t4.android.popupwindow;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import me.sybebex.www.R;

/**
 * An alert with an optional title, a message, an optional text box and up to two buttons. A text size of 0 keeps the
 * layout's size; a button without a listener just closes the dialog.
 */
public class PopUpWindowAlertDialog extends Dialog {

    private PopUpWindowAlertDialog(Context context) {
        super(context, R.style.my_dialog);
        // The layout is set here, so every view that create looks up exists right after
        // construction.
        setContentView(R.layout.dialog_base_alert);
    }

    public static class Builder {
        private Context mContext;
        private String mTitle;
        /**
         * Size in sp for the title; any value of 0 or below leaves the layout's size.
         */
        private int mTitleSize;
        private String mMessage;
        private int mMessageSize;
        private String mPositiveText;
        private String mNegativeText;
        private DialogInterface.OnClickListener mPositiveListener;
        private DialogInterface.OnClickListener mNegativeListener;
        private String mEditText;
        /**
         * Set by create only when an edit text was given; otherwise it stays null, and so does
         * getEditContent.
         */
        private EditText mEtEdit;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(String title, int size) {
            mTitle = title;
            mTitleSize = size;
            return this;
        }

        public Builder setMessage(String message, int size) {
            mMessage = message;
            mMessageSize = size;
            return this;
        }

        /**
         * Shows a text box holding the text; getEditContent gives what it holds.
         */
        public Builder setEditText(String text) {
            mEditText = text;
            return this;
        }

        /**
         * Reads the box from the latest create; before create, or when no edit text was set, it
         * gives null.
         */
        public String getEditContent() {
            return mEtEdit == null ? null : mEtEdit.getText().toString();
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            mPositiveText = text;
            mPositiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            mNegativeText = text;
            mNegativeListener = listener;
            return this;
        }

        /**
         * Builds the dialog and shows it.
         */
        public PopUpWindowAlertDialog create() {
            // Each create makes a new dialog from the builder's current values, so one builder can
            // show several dialogs.
            PopUpWindowAlertDialog dialog = new PopUpWindowAlertDialog(mContext);
            // A null or empty title hides the title view; for example setTitle("", 18) shows no
            // title at all.
            showText((TextView) dialog.findViewById(R.id.tv_dialog_title), mTitle, mTitleSize);
            showText((TextView) dialog.findViewById(R.id.tv_dialog_content), mMessage, mMessageSize);
            // The which value passed here reaches the listener, so a single listener can tell the
            // two buttons apart.
            showButton(dialog, (Button) dialog.findViewById(R.id.btn_dialog_positive), mPositiveText,
                    mPositiveListener, DialogInterface.BUTTON_POSITIVE);
            showButton(dialog, (Button) dialog.findViewById(R.id.btn_dialog_negative), mNegativeText,
                    mNegativeListener, DialogInterface.BUTTON_NEGATIVE);
            // An empty string still shows the box; only null keeps it hidden.
            if (mEditText != null) {
                mEtEdit = (EditText) dialog.findViewById(R.id.et_dialog_edit);
                mEtEdit.setVisibility(View.VISIBLE);
                mEtEdit.setText(mEditText);
            }
            // create shows the dialog itself, so the caller does not need to call show again.
            dialog.show();
            return dialog;
        }

        private static void showText(TextView textView, String text, int size) {
            // Visibility follows isEmpty: null and "" both hide the view, and any other text shows
            // it.
            textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            textView.setText(text);
            // Size 16 becomes 16 sp; 0 skips the call and keeps the layout's size.
            if (size > 0) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            }
        }

        private static void showButton(final PopUpWindowAlertDialog dialog, Button button, String text,
                                       final DialogInterface.OnClickListener listener, final int which) {
            // A button with no text stays hidden and gets no listener, so passing null text
            // removes that button.
            if (TextUtils.isEmpty(text)) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A supplied listener gets the dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE;
                    // the dialog is not closed for it, so the listener must dismiss it when done.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
