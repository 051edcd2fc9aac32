package com.evratix.zhibolibrary.ui.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The live library's fragments: the layout of getLayout, its views found in initView and their
 * listeners set in initListener.
 */
public abstract class ZBLBaseFragment extends Fragment {

    protected View mRootView;

    public abstract int getLayout();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = initView();
        initListener();
        return mRootView;
    }

    protected View initView() {
        return LayoutInflater.from(getActivity()).inflate(getLayout(), null);
    }

    protected void initListener() {
    }
}
