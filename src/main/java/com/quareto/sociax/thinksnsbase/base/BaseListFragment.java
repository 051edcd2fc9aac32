/*
 * Abstract list fragment: a subclass supplies the adapter and sets mPresenter in initPresenter.
 */
package com.quareto.sociax.thinksnsbase.base;

import android.support.v4.app.Fragment;

/**
 * A fragment showing a paged list through its adapter and presenter.
 */
public abstract class BaseListFragment<T> extends Fragment {

    protected BaseListPresenter<T> mPresenter;

    protected abstract ListBaseAdapter<T> getListAdapter();

    protected abstract void initPresenter();
}
