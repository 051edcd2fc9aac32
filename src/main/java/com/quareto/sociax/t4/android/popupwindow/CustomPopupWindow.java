package com.quareto.sociax.t4.android.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup of a given content view, set up once by its listener and shown in the middle of the
 * parent view (the content view's activity when the parent is null).
 */
public class CustomPopupWindow extends PopupWindow {

    public interface CustomPopupWindowListener {
        void initPopupView(View contentView);
    }

    private View mParentView;

    private CustomPopupWindow(View contentView, View parentView, CustomPopupWindowListener listener) {
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mParentView = parentView;
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        listener.initPopupView(contentView);
    }

    public static CustomPopupWindow newInstance(View contentView, View parentView, CustomPopupWindowListener listener) {
        return new CustomPopupWindow(contentView, parentView, listener);
    }

    public void show() {
        View parent = mParentView != null ? mParentView
                : ((Activity) getContentView().getContext()).getWindow().getDecorView();
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
