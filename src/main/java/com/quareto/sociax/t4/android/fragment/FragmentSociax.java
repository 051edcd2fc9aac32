package com.quareto.sociax.t4.android.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the app's fragments: inflates getLayoutId(), then runs initIntentData, initView,
 * initListener and initData in that order.
 */
public abstract class FragmentSociax extends Fragment {

    protected View view;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initIntentData();

    public abstract void initListener();

    public abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(getLayoutId(), container, false);
        initIntentData();
        initView();
        initListener();
        initData();
        return view;
    }

    public View findViewById(int id) {
        return view.findViewById(id);
    }
}
