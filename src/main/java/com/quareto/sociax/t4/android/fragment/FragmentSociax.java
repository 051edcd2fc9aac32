/*
 * Template base for the app's fragments. Subclasses supply the layout and four init steps, and
 * onCreateView calls the steps in a fixed order right after inflating, so each step can already
 * find views. The list fields and the createAdapter, executeDataSuccess and getDefaultView hooks
 * serve list screens. By default those hooks return null or only refresh an adapter when one is
 * set.
 */
package com.quareto.sociax.t4.android.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.quareto.sociax.t4.adapter.AdapterSociaxList;
import com.quareto.sociax.thinksnsbase.bean.ListData;
import com.quareto.sociax.thinksnsbase.bean.SociaxItem;

/**
 * Base of the app's fragments: inflates getLayoutId(), then runs initIntentData, initView,
 * initListener and initData in that order.
 */
public abstract class FragmentSociax extends Fragment {

    protected View view;
    /** For list screens: the list view, its rows and their adapter. */
    protected ListView listView;
    protected ListData<SociaxItem> list = new ListData<>();
    protected AdapterSociaxList adapter;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initIntentData();

    public abstract void initListener();

    public abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(getLayoutId(), container, false);
        // Intent data is read before initView so that view setup can depend on it. initData runs
        // last, after the listeners are in place.
        initIntentData();
        initView();
        initListener();
        initData();
        return view;
    }

    /**
     * The adapter of a list screen.
     */
    public AdapterSociaxList createAdapter() {
        return null;
    }

    /**
     * A list screen's rows have arrived.
     */
    public void executeDataSuccess(ListData<SociaxItem> data) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The view shown while a list screen has nothing.
     */
    public View getDefaultView() {
        return null;
    }

    public View findViewById(int id) {
        // Searches only this fragment's inflated view, which is null until onCreateView has run.
        return view.findViewById(id);
    }
}
