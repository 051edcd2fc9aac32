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
 * A dialog listing choices; a click on one runs the listener, then closes the list.
 */
public class PopupWindowListDialog {

    public static class Builder {
        private Context mContext;
        private AdapterView.OnItemClickListener mListener;
        private Dialog mDialog;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setOnItemClickListener(AdapterView.OnItemClickListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * Shows the list of datas.
         */
        public void create(List<String> datas) {
            ListView list = new ListView(mContext);
            list.setBackgroundResource(R.color.white);
            list.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, datas));
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (mListener != null) {
                        mListener.onItemClick(parent, view, position, id);
                    }
                    dimss();
                }
            });
            mDialog = new Dialog(mContext, R.style.my_dialog);
            mDialog.setContentView(list);
            mDialog.show();
        }

        public void dimss() {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    }
}
