/*
 * A builder that makes and shows a themed dialog holding a plain ListView of strings. create
 * builds a new dialog on each call and keeps it in the builder, so dismiss closes the one made
 * last. A tapped row closes the dialog before the caller's item listener receives the same
 * arguments.
 */
package com.quareto.sociax.t4.android.popupwindow;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

import me.sybebex.www.R;

/**
 * A dialog listing choices; a tap closes it and hands the position to the listener.
 */
public class PopupWindowListDialog extends Dialog {

    private PopupWindowListDialog(Context context) {
        super(context, R.style.my_dialog);
    }

    public static class Builder {
        private Context mContext;
        private AdapterView.OnItemClickListener mOnItemClickListener;
        /**
         * The dialog from the latest create; null before any create, and then dismiss does
         * nothing.
         */
        private PopupWindowListDialog mDialog;
        private String mTitle;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
            return this;
        }

        /**
         * A title shown above the items.
         */
        public Builder setTitleText(String title) {
            mTitle = title;
            return this;
        }

        /**
         * Shows the dialog with the items in order.
         */
        public PopupWindowListDialog create(List<String> items) {
            mDialog = new PopupWindowListDialog(mContext);
            ListView listView = new ListView(mContext);
            listView.setBackgroundResource(R.color.white);
            // Rows use the platform's one-line layout in the list's order, so position indexes
            // straight into items.
            listView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, items));
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Dismissed first, then the listener is told; with no listener, a tap only
                    // closes the dialog.
                    mDialog.dismiss();
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(parent, view, position, id);
                    }
                }
            });
            // A null title leaves the dialog's title unset.
            if (mTitle != null) {
                mDialog.setTitle(mTitle);
            }
            // The list becomes the dialog's whole content.
            mDialog.setContentView(listView);
            mDialog.show();
            return mDialog;
        }

        /**
         * Closes the dialog made by the latest create; dialogs made by earlier calls stay open.
         */
        public void dismiss() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        /**
         * Closes the dialog from one of its items' views.
         */
        public void dismiss(View view) {
            // The view argument is not read.
            dismiss();
        }
    }
}
