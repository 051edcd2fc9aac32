/*
 * Count, item lookup and ids come straight from mList, so subclasses only draw rows and fetch
 * pages. mList must be non-null before the adapter is shown, and mOnLoadListener set before
 * doRefreshFooter calls back.
 */
package com.quareto.sociax.t4.adapter;

import android.widget.BaseAdapter;

import com.quareto.sociax.t4.android.fragment.FragmentSociax;
import com.quareto.sociax.thinksnsbase.bean.ListData;
import com.quareto.sociax.thinksnsbase.bean.SociaxItem;

/**
 * Base of the lists a FragmentSociax shows: the rows are its list; doRefreshFooter loads the page
 * after the last row and then tells the OnLoadListener.
 */
public abstract class AdapterSociaxList extends BaseAdapter {

    public interface OnLoadListener {
        void onLoadcomplete();
    }

    protected FragmentSociax mFragment;
    protected ListData<SociaxItem> mList;
    protected OnLoadListener mOnLoadListener;

    public AdapterSociaxList(FragmentSociax fragment, ListData<SociaxItem> list) {
        mFragment = fragment;
        mList = list;
    }

    public void setOnLoadListener(OnLoadListener listener) {
        mOnLoadListener = listener;
    }

    public abstract void doRefreshFooter();

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public SociaxItem getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes when rows before it are inserted or
        // removed.
        return position;
    }
}
