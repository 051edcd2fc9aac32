/*
 * Builds a modal dialog from a fixed layout, with a title, optional content text and up to two
 * buttons. Callers fill a Builder through chained setters and call build(), which is the only way
 * to reach the private constructor. The constructor inflates the layout, initView copies the
 * Builder's text and listeners into the views, and then the two cancel flags are applied. The
 * Builder is read once at construction, so changing it after build() does not change an existing
 * dialog.
 */
package com.quareto.sociax.component;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import me.sybebex.www.R;

/**
 * <li/>包含一个标题:title
 * <li/>一个内容:content
 * <li/>两个按钮:positive、negative
 * <li/>使用Builder构造
 */

public class DialogBase extends Dialog{
    private View mContentView;
    private Context mContext;
    /**
     * Kept so initView can read the Builder's fields, which means it must be assigned before
     * initView runs.
     */
    private Builder mBuilder;

    private TextView mTvTitle;
    private TextView mTvContent;
    private Button mBtnPositive;
    private Button mBtnNegative;

    private DialogBase(@NonNull Context context,Builder builder) {
        super(context, R.style.my_dialog);
        mContext = context;
        mBuilder = builder;
        // A null parent means the layout root's own layout_ attributes are not applied.
        mContentView = LayoutInflater.from(context).inflate(R.layout.dialog_base_alert, null);
        setContentView(mContentView);
        initView(mContentView);
        //设置一些AlertDialog相同的属性
        setCancelable(mBuilder.cancelable);
        setCanceledOnTouchOutside(mBuilder.canceledOnTouchOutside);
    }

    private void initView(View contentView) {
        mTvTitle = (TextView) contentView.findViewById(R.id.tv_dialog_title);
        mTvContent = (TextView) contentView.findViewById(R.id.tv_dialog_content);
        mBtnPositive = (Button) contentView.findViewById(R.id.btn_dialog_positive);
        mBtnNegative = (Button) contentView.findViewById(R.id.btn_dialog_negative);
        mTvTitle.setText(mBuilder.title);
        // Null or empty content leaves whatever text the layout already holds.
        if (!TextUtils.isEmpty(mBuilder.content)) mTvContent.setText(mBuilder.content);
        // A button with null or empty text is hidden with GONE, so it takes no space and its
        // listener is never attached.
        if (!TextUtils.isEmpty(mBuilder.positiveText)) {//设置positive按钮
            mBtnPositive.setText(mBuilder.positiveText);
            // The listener is attached as given and no dismiss call is added, so closing the
            // dialog on click is up to the listener.
            mBtnPositive.setOnClickListener(mBuilder.positiveClickListener);
        } else {
            mBtnPositive.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mBuilder.negativeText)) {//设置negative按钮
            mBtnNegative.setText(mBuilder.negativeText);
            mBtnNegative.setOnClickListener(mBuilder.negativeClickListener);
        } else {
            mBtnNegative.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up any view in the inflated layout by id, giving callers access to views beyond the
     * title, content and buttons; returns null when the id is not in the layout.
     */
    public View getView(int resId) {
        return mContentView.findViewById(resId);
    }


    /**
     * Fields are package-private so the dialog constructor reads them directly; both cancel flags
     * default to true.
     */
    public static class Builder{
        private Context context;
        boolean cancelable = true;
        boolean canceledOnTouchOutside = true;
        String title;
        String content;
        String positiveText;
        String negativeText;
        View.OnClickListener positiveClickListener;
        View.OnClickListener negativeClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * @param cancelable 是否可以按返回键取消
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * @param canceledOnTouchOutside 是否可以点击对话框之外的区域被取消
         */
        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setNegativeButton(String text, View.OnClickListener onClickListener) {
            negativeText = text;
            negativeClickListener = onClickListener;
            return this;
        }

        public Builder setPositiveButton(String text, View.OnClickListener onClickListener) {
            positiveText = text;
            positiveClickListener = onClickListener;
            return this;
        }

        public DialogBase build() {
            return new DialogBase(context, this);
        }
    }
}
