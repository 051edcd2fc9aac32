/*
 * A dialog with a name field and sure and cancel buttons. Sure passes the field's text to the
 * listener set through setOnSureOkListener, and cancel only closes.
 */
package com.quareto.sociax.t4.android.popupwindow;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import me.sybebex.www.R;

/**
 * Asks for a new column's name; the sure button hands the name to the listener.
 */
public class PopupWindowAddColumn extends Dialog {
    private OnSureOkListener mListener;

    public PopupWindowAddColumn(Context context) {
        super(context);
        setContentView(R.layout.popup_add_column);
        final EditText name = (EditText) findViewById(R.id.et_column_name);
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, sure does nothing and the dialog stays open.
                if (mListener != null) {
                    // The field's live Editable is passed and the dialog is not dismissed, so the
                    // listener decides whether to close it.
                    mListener.onSure(name.getText());
                }
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Returns this, so the call can be chained after the constructor.
     */
    public PopupWindowAddColumn setOnSureOkListener(OnSureOkListener listener) {
        mListener = listener;
        return this;
    }

    public interface OnSureOkListener {
        void onSure(Editable text);
    }
}
