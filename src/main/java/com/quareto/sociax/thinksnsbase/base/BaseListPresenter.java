/*
 * Abstract loader for a BaseListFragment's pages. Subclasses fetch in loadNetData, turn a response
 * into a ListData with parseList, and rebuild one from a cached object with readList.
 */
package com.quareto.sociax.thinksnsbase.base;

import android.content.Context;

import com.quareto.sociax.thinksnsbase.bean.ListData;

import java.io.Serializable;

/**
 * Loads the pages of a BaseListFragment's list: from the network, parsed by parseList, or from
 * the cache under getCachePrefix(), read by readList.
 */
public abstract class BaseListPresenter<T> {

    protected Context mContext;
    /**
     * The fragment this presenter fills with pages.
     */
    protected BaseListFragment<T> mView;

    public BaseListPresenter(Context context, BaseListFragment<T> view) {
        mContext = context;
        mView = view;
    }

    public abstract ListData<T> parseList(String s);

    public abstract void loadNetData();

    public abstract String getCachePrefix();

    protected abstract ListData<T> readList(Serializable seri);
}
