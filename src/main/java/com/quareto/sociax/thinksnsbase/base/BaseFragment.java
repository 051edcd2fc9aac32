/*
 * Template fragment that fixes the order of its setup hooks, which subclasses override as needed.
 * Arguments, the presenter and EventBus are handled in onCreate, then views and data in
 * onCreateView.
 */
package com.quareto.sociax.thinksnsbase.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's fragments: takes its arguments and makes its presenter when created;
 * inflates getLayoutId(), binds its views, then runs initView,
 * initData and initListener in that order. needEventBus() registers it on the EventBus.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    private Unbinder mUnbinder;

    protected abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read before the presenter is made, so initPresenter can use them.
        initIntentData();
        initPresenter();
        if (needEventBus()) {
            // needEventBus must give the same answer here and in onDestroy, or register and
            // unregister fall out of step.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding before initView means the bound fields are already set when the hooks use them.
        mUnbinder = ButterKnife.bind(this, view);
        initView(view);
        initData();
        initListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views can be destroyed while the fragment lives on, so the binding is released here and
        // made again in the next onCreateView.
        mUnbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (needEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected void initIntentData() {
    }

    protected void initPresenter() {
    }

    protected void initView(View view) {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    @Override
    public void onClick(View v) {
    }

    protected boolean needEventBus() {
        return false;
    }
}
