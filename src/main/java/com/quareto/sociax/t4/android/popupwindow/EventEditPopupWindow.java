/*
 * Shows a popup with a title, cancel and confirm buttons, and either an editable field or a fixed
 * text, chosen by the Builder's edit flag. The Builder holds all texts, the input type, the
 * callbacks and the size. build() passes them to the private constructor, which inflates and wires
 * the view once. Confirm hands the field's text to OnPopConfirm and cancel calls OnPopCancel;
 * neither button closes the popup itself, so the Builder's default callbacks call dismiss(). Any
 * dismissal runs OnDismissListener, hides the soft keyboard and restores the activity window's
 * alpha.
 */
package com.quareto.sociax.t4.android.popupwindow;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quareto.sociax.unit.SociaxUIUtils;

import me.sybebex.www.R;

public class EventEditPopupWindow {
    private PopupWindow mPopupWindow;
    private Activity activity;
    private TextView event_et_cancel_tv;
    private TextView event_et_confirm_tv;
    private TextView event_et_title;
    private EditText event_et_et;
    private OnPopConfirm onPopConfirm;
    private OnPopCancel onPopCancel;
    private OnDismissListener onDismissListener;
    private int animationStyle;
    private int width;
    private int height;
    private String hint;
    private String title;
    private String cancelText;
    private String confirmText;
    private int inputType;
    /**
     * True shows the EditText and hides tv_content; false does the reverse.
     */
    private boolean isEdit ;
    private TextView tv_content;
    private String content;

    public static class Builder {
        private Activity activity;
        private String title="";
        private String hint="";
        /**
         * Default button texts, shown unless replaced by setConfirmText and setCancelText.
         */
        private String confirmText = "确定";
        private String cancelText = "取消";
        private int inputType = InputType.TYPE_CLASS_TEXT;

        /**
         * The default callbacks use the popupWindow field, which is set only in build(); they run
         * on button clicks, which can only happen once the view exists after build().
         */
        private OnPopConfirm onPopConfirm = new OnPopConfirm() {
            @Override
            public void onConfirm(String text) {
                // The default confirm ignores the text and just closes the popup.
                popupWindow.dismiss();
            }
        };
        private OnPopCancel onPopCancel = new OnPopCancel() {
            @Override
            public void onCancel() {
                popupWindow.dismiss();
            }
        };
        private OnDismissListener onDismissListener = new OnDismissListener() {

            @Override
            public void onDismiss() {

            }
        };
        private int animationStyle = 0;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;// WRAP_CONTENT
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * Holds the last built window for the default callbacks, so building twice from one
         * Builder makes those callbacks close only the newer window.
         */
        private EventEditPopupWindow popupWindow;
        private String content ="";
        /**
         * Edit mode is on unless setIsEdit(false) is called.
         */
        private boolean isEdit = true;

        public Builder(Activity mactivity) {
            activity = mactivity;
        }


        /**
         * 是否是编辑模式
         * @param s
         * @return
         */
        public Builder setIsEdit(boolean s) {
            isEdit = s;
            return this;
        }
        /**
         * 设置标题
         *
         * @param s
         * @return
         */
        public Builder setTitle(String s) {
            title = s;
            return this;
        }

        /**
         * 设置提示
         *
         * @param s
         * @return
         */
        public Builder setHint(String s) {
            hint = s;
            return this;
        }

        /**
         * 设置确认按钮文本
         *
         * @param s
         * @return
         */
        public Builder setConfirmText(String s) {
            confirmText = s;
            return this;
        }

        /**
         * 设置取消按钮文本
         *
         * @param s
         * @return
         */
        public Builder setCancelText(String s) {
            cancelText = s;
            return this;
        }
        public Builder setContent(String s) {
            content = s;
            return this;
        }

        /**
         * 确认按钮
         *
         * @param s
         * @return
         */
        public Builder setOnPopConfirm(OnPopConfirm s) {
            // A caller's callback replaces the default one, so it must call dismiss() itself if
            // the popup should close.
            onPopConfirm = s;
            return this;
        }

        /**
         * 取消按钮
         *
         * @param s
         * @return
         */
        public Builder setOnPopCancel(OnPopCancel s) {
            onPopCancel = s;
            return this;
        }

        public Builder setAnimationStyle(int s) {
            animationStyle = s;
            return this;
        }

        /**
         * Sets the inputType of the {@link android.widget.EditText}.
         *
         * @param s the input type.
         * @return this
         */
        public Builder setInputType(int s) {
            inputType = s;
            return this;
        }

        public Builder setWidth(int s) {
            width = s;
            return this;

        }


        public Builder setHeight(int s) {
            height = s;
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener listener) {
            onDismissListener = listener;
            return this;
        }

        public EventEditPopupWindow build() {
            popupWindow = new EventEditPopupWindow(this);
            return popupWindow;
        }
    }

    private EventEditPopupWindow(Builder builder) {
        activity = builder.activity;
        title = builder.title;
        hint = builder.hint;
        onPopConfirm = builder.onPopConfirm;
        onPopCancel = builder.onPopCancel;
        onDismissListener = builder.onDismissListener;
        animationStyle = builder.animationStyle;
        width = builder.width;
        height = builder.height;
        inputType = builder.inputType;
        isEdit = builder.isEdit;
        content = builder.content;
        confirmText =  builder.confirmText;
        cancelText = builder.cancelText;
        initPop();
    }

    private void initPop() {
        View contentView = LayoutInflater.from(activity).inflate(
                R.layout.event_edit_pop, null);
        event_et_title = (TextView) contentView.findViewById(R.id.event_et_title);
        event_et_cancel_tv = (TextView) contentView.findViewById(R.id.event_et_cancel_tv);
        event_et_confirm_tv = (TextView) contentView.findViewById(R.id.event_et_confirm_tv);
        event_et_et = (EditText) contentView.findViewById(R.id.event_et_et);
        tv_content = (TextView) contentView.findViewById(R.id.tv_content);
        // Only one of the two views is visible; the other keeps its text but stays hidden.
        if (isEdit){
            event_et_et.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.GONE);
        }else{
            event_et_et.setVisibility(View.GONE);
            tv_content.setVisibility(View.VISIBLE);
        }
        event_et_confirm_tv.setText(confirmText);
        event_et_cancel_tv.setText(cancelText);
        // The input type, hint and texts are applied once here, so changing the Builder afterwards
        // does not touch this window.
        event_et_et.setInputType(inputType);
        event_et_title.setText(title);
        tv_content.setText(content);
        event_et_cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onPopCancel is null only if setOnPopCancel(null) was called, since the Builder
                // supplies a default.
                if (onPopCancel!=null){
                    onPopCancel.onCancel();
                }
            }
        });
        event_et_confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPopConfirm!=null){
                    // Passes the field's current text even in read-only mode; there the field is
                    // hidden and never filled, so the text is empty.
                    onPopConfirm.onConfirm(event_et_et.getText().toString());
                }
            }
        });
        event_et_et.setHint(hint);
        mPopupWindow = new PopupWindow(contentView, width, height);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(false);
        // 0 leaves the platform's default animation; any other value is used as the style
        // resource.
        if (animationStyle != 0) {
            mPopupWindow.setAnimationStyle(animationStyle);
        }

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
                // The keyboard opened for the field is hidden on every dismissal, whichever button
                // or call closed the popup.
                SociaxUIUtils.hideSoftKeyboard(activity,event_et_et);
                setWindowNormal();
            }
        });


    }

    protected void setWindowNormal() {
        setWindowAlpha(1f);

    }

    /**
     * Sets alpha on the whole activity window: 0.8 while the popup shows and 1 after it closes.
     */
    private void setWindowAlpha(float f) {
        WindowManager.LayoutParams lp = activity.getWindow()
                .getAttributes();
        lp.alpha = f;
        lp.verticalMargin = 100;
        activity.getWindow().setAttributes(lp);

    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void showPopAsDropDown(View v, int X, int Y, int gravity) {
        setWindowAlpha();
        // If the gravity overload throws, the popup is shown below v without gravity.
        try {
            mPopupWindow.showAsDropDown(v, X, Y, gravity);
        } catch (Throwable t) {
            mPopupWindow.showAsDropDown(v, X, Y);
        }
        // update() runs after showing on every API level except 24.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N)
            mPopupWindow.update();
    }

    public void showPopAsLocation(View v, int X, int Y, int gravity) {
        setWindowAlpha();
        try {
            mPopupWindow.showAtLocation(v, gravity, X, Y);
        } catch (Throwable t) {
            // When showing with the given gravity throws, the popup is centered instead, keeping
            // the offsets.
            mPopupWindow.showAtLocation(v, Gravity.CENTER, X, Y);
        }
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N)
            mPopupWindow.update();
    }
    public void showPopAtDown(View v) {
        setWindowAlpha();
        // Shown at the bottom of the window that holds v, with no offset.
        mPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N)
            mPopupWindow.update();
    }

    protected void setWindowAlpha() {
        setWindowAlpha(0.8f);
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * Dismissing runs the listener set in initPop: the callback, the keyboard hide and the alpha
     * restore.
     */
    public void dismiss() {
        mPopupWindow.dismiss();
    }

    public interface OnPopConfirm{
        /**
         * Receives the EditText content as a String, which is empty if nothing was typed.
         */
        void onConfirm(String et_content);
    }
    public interface OnPopCancel{
        void onCancel();
    }
}
