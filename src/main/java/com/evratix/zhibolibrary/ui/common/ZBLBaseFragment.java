/*
 * Base fragment. onCreateView builds the root through initView, stores it in mRootView and then
 * calls initListener, so listeners are wired to views that already exist. The remaining methods
 * are view actions for presenters: messages go to UiUtils.SnackbarText, launchActivity starts an
 * intent and killMyself finishes the host activity.
 */
package com.evratix.zhibolibrary.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evratix.zhibolibrary.util.UiUtils;

/**
 * The live library's fragments: the layout of getLayout, its views found in initView and their
 * listeners set in initListener; what they do for their presenters.
 */
public abstract class ZBLBaseFragment extends Fragment {

    protected View mRootView;

    public abstract int getLayout();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The passed inflater and container are not used; mRootView is set before initListener
        // runs.
        mRootView = initView();
        initListener();
        return mRootView;
    }

    protected View initView() {
        // With a null parent, the root's layout attributes from the XML are not applied and the
        // view is not attached; the fragment manager attaches what onCreateView returns.
        return LayoutInflater.from(getActivity()).inflate(getLayout(), null);
    }

    protected void initListener() {
    }

    public void showLoading() {
    }

    public void hideLoading() {
    }

    public void showMessage(String message) {
        UiUtils.SnackbarText(message);
    }

    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    public void killMyself() {
        // The fragment must be attached, since getActivity returns null otherwise.
        getActivity().finish();
    }
}
