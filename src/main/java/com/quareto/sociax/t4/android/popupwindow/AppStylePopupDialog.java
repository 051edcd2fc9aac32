/*
 * Shows a modal message dialog with one text, an action button and a close icon, configured
 * through the nested fluent Builder. The Builder collects a context, the text and an optional
 * click listener. build() hands the Builder to the constructor, which inflates and wires the
 * layout at once, so every value must be set before build(), and later Builder changes do not
 * reach that dialog.
 */
package com.quareto.sociax.t4.android.popupwindow;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quareto.sociax.t4.unit.UnitSociax;

import me.sybebex.www.R;

public class AppStylePopupDialog extends Dialog {

    private Context mContext;
    private Builder mBuilder;
    private TextView mTvContent;
    private Button mBtnAction;

    public AppStylePopupDialog(Builder builder) {
        // Requires withContext to have been called, since the same context themes the dialog and
        // inflates its layout.
        super(builder.context, R.style.reward_dialog);
        mContext = builder.context;
        mBuilder = builder;
        initPopWindow();
    }

    private void initPopWindow() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_window_app_style, null);
        mTvContent = (TextView) contentView.findViewById(R.id.tv_content);
        mBtnAction = (Button) contentView.findViewById(R.id.btn_action);
        if (mBuilder.listener != null) {
            mBtnAction.setOnClickListener(mBuilder.listener);
        }
        // Runs the Builder's listener when one was given and then always dismisses, so the
        // caller's callback runs while the dialog is still open.
        mBtnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBuilder.listener != null) {
                    mBuilder.listener.onClick(v);
                }
                dismiss();
            }
        });
        mTvContent.setText(mBuilder.content);
        contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Besides the close icon and the action button, a touch outside the dialog also closes it.
        setCanceledOnTouchOutside(true);
        // The width is fixed at 250dp converted to pixels for the screen density, and the height
        // follows the content.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(UnitSociax.dip2px(mContext, 250.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(contentView, layoutParams);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public static class Builder {
        Context context;
        String content;
        View.OnClickListener listener;

        public Builder withContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder withContent(String content) {
            this.content = content;
            return this;
        }

        public Builder withActionListener(View.OnClickListener listener) {
            this.listener = listener;
            return this;
        }


        public AppStylePopupDialog build() {
            return new AppStylePopupDialog(this);
        }
    }
}
