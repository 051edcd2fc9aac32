/*
 * Paged list of visitors to one user's space, with pull-to-refresh and load-more driven by
 * VisitorPresenter. The uid comes first from the fragment arguments and is then replaced by the
 * host activity's "uid" intent extra when one is present. mPage holds the page last requested.
 * Refresh and a tap on the empty layout reset it to 1, and load-more raises it. requestSuccess and
 * showEmptyLayout read it to decide between replacing, appending, showing the error state or
 * rolling back.
 */
package com.quareto.sociax.t4.android.we_media.visitor;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quareto.sociax.t4.android.we_media.base.FragmentSociaxExpand;
import com.quareto.sociax.t4.model.VisitorModel;
import com.quareto.sociax.thinksnsbase.activity.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

import me.sybebex.www.R;

public class VisitorFragment extends FragmentSociaxExpand<VisitorPresenter> implements IVisitorView, OnRefreshListener, OnLoadmoreListener {
    @BindView(R.id.colume_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    private int mUid;
    /**
     * Pages are numbered from 1; page 1 is the one that replaces the list.
     */
    private int mPage = 1;
    private VisitorAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vistor_list;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mUid stays 0 until initListener reads the intent's uid.
        if (getArguments() != null) {
            mUid = getArguments().getInt("uid");
        }
    }

    @Override
    public void initIntentData() {

    }

    @Override
    public void initView() {
        super.initView();
        mAdapter = new VisitorAdapter(getContext(), new ArrayList<>());
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.setAdapter(mAdapter);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setEnableRefresh(true);
        // Starts in the loading state until the first response arrives.
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    }

    @Override
    public void initListener() {
        // The intent extra takes precedence, and the argument value (or 0) is only the default
        // when the extra is missing.
        mUid = getActivity().getIntent().getIntExtra("uid", mUid);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadmoreListener(this);
        mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the empty layout always restarts at the first page.
                mPage = 1;
                mPresenter.getVisitors(mUid, mPage);
            }
        });
    }

    @Override
    public void initData() {
        mPresenter = new VisitorPresenter(getContext(), this);
        mPresenter.getVisitors(mUid, mPage);
    }

    @Override
    public void requestSuccess(List<VisitorModel> bean) {
        // Every response ends both spinners; page 1 replaces the shown list, a later page adds to it.
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        mRefreshLayout.finishLoadmore();
        mRefreshLayout.finishRefresh();

        if (mPage == 1) {
            mAdapter.resetData(bean);
        } else {
            mAdapter.addData(bean);
        }
    }

    @Override
    public void showEmptyLayout(int errorCode, String errorMsg) {
        // A failure ends both spinners. Only a failure on page 1 shows the error layout; a failed
        // later page leaves the current list in place and is asked for again on the next load-more.
        mRefreshLayout.finishLoadmore();
        mRefreshLayout.finishRefresh();
        if (mPage == 1) {
            mEmptyLayout.setErrorType(EmptyLayout.NODATA);
        } else {
            // Example: a load-more from page 2 asks for page 3; when that fails mPage drops back
            // to 2, so the next load-more asks for 3 again.
            mPage--;
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Raised before the request, so a successful response sees mPage above 1 and appends
        // instead of replacing.
        mPage++;
        mPresenter.getVisitors(mUid, mPage);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPage = 1;
        mPresenter.getVisitors(mUid, mPage);
    }
}
