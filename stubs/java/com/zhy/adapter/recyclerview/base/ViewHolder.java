/*
 * Stand-in for base-rvadapter's ViewHolder (com.zhy.adapter.recyclerview.base), a library no
 * registry serves: an item's views by id. Only the members the app calls.
 */
package com.zhy.adapter.recyclerview.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        return (T) itemView.findViewById(viewId);
    }

    public View getConvertView() {
        return itemView;
    }
}
