/*
 * Stand-in for base-rvadapter's ItemViewDelegate (com.zhy.adapter.recyclerview.base), a library
 * no registry serves: one kind of item, its layout, which items it takes and how it fills them.
 * Only the members the app calls.
 */
package com.zhy.adapter.recyclerview.base;

public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
