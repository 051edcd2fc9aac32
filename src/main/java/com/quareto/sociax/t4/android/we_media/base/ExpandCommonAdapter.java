/*
 * Adds bulk replace, append and single-item access to CommonAdapter over its backing list mDatas.
 */
package com.quareto.sociax.t4.android.we_media.base;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;

public abstract class ExpandCommonAdapter<T> extends CommonAdapter<T> {
    public ExpandCommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
    }

    /**
     * Replaces the contents in place and redraws every row.
     */
    public void resetData(List<T> list) {
        mDatas.clear();
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        getDatas().addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter, so callers must refresh the row themselves.
     */
    public void setData(int position, T data) {
        mDatas.set(position, data);
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }
}
