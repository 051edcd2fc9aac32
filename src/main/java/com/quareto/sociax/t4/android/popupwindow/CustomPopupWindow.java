/*
 * Builds a PopupWindow around a caller's view through newInstance and sizes it to wrap or to fill.
 * The view is handed to the listener for setup during construction, and show centres the popup.
 */
package com.quareto.sociax.t4.android.popupwindow;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup of a given content view; the listener sets the content up once, when the popup is
 * made. show() places it in the middle of the parent view, or of the content's screen when the
 * parent is null.
 */
public class CustomPopupWindow extends PopupWindow {

    public interface CustomPopupWindowListener {
        void initPopupView(View contentView);
    }

    private View mParentView;

    /**
     * @param isWrap the popup wraps its content; otherwise it fills the screen
     */
    public static CustomPopupWindow newInstance(View contentView, View parentView,
                                                CustomPopupWindowListener listener, boolean isWrap) {
        return new CustomPopupWindow(contentView, parentView, listener, isWrap);
    }

    private CustomPopupWindow(View contentView, View parentView, CustomPopupWindowListener listener, boolean isWrap) {
        // One flag decides both width and height: both wrap or both match the parent.
        super(contentView, isWrap ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                isWrap ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT);
        mParentView = parentView;
        // This runs inside the constructor, so the listener is called before newInstance returns,
        // and the popup object is not yet available to it.
        listener.initPopupView(contentView);
    }

    public void show() {
        // With no parent view, the content view's context must be an Activity, because its
        // window's decor view anchors the popup.
        View parent = mParentView != null ? mParentView
                : ((Activity) getContentView().getContext()).getWindow().getDecorView();
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
