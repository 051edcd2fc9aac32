/*
 * Shows a user's list of SearchResult items as a three-column grid inside a refresh layout handed
 * in by the host, and opens a play or replay screen on tap. The uid from the arguments drives
 * MyZhipoPresenter.getUserList. The presenter answers through MyZhiboView with pages of items,
 * errors or the end of a refresh. mPage holds the last page asked for: refresh resets it to 1,
 * load-more advances it, and a failed later page steps it back. The size of each page decides
 * whether load-more stays enabled.
 */
package com.quareto.sociax.t4.android.we_media.zhibo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.quareto.sociax.t4.android.we_media.base.FragmentSociaxExpand;
import com.quareto.sociax.t4.android.we_media.home.MyZhiboAdapter;
import com.quareto.sociax.t4.android.we_media.zhibo.detail.ZBReplayDetailActivity;
import com.quareto.sociax.t4.android.widget.recyclerview_item.FullyGridLayoutManager;
import com.quareto.sociax.t4.unit.UnitSociax;
import com.quareto.sociax.thinksnsbase.activity.widget.EmptyLayout;
import com.evratix.zhibolibrary.model.entity.SearchResult;
import com.evratix.zhibolibrary.ui.adapter.SpaceItemLinearBaseDecoration;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;

import me.sybebex.www.R;

/**
 * 我的专栏页
 */
public class MyZhiboFragment extends FragmentSociaxExpand<MyZhipoPresenter> implements MyZhiboView {
    @BindView(R.id.colume_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.ll_colume)
    LinearLayout mLinearLayout;
    @BindView(R.id.empty_layout)
    EmptyLayout mEmptyLayout;

    private int mPage;
    protected MyZhiboAdapter mZhiboAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_column;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them currentUid and mUsid keep their earlier values.
        if (getArguments() != null) {
            currentUid = getArguments().getInt("uid", 0);
            mUsid = getArguments().getString("usid");
        }
    }

    @Override
    public void initIntentData() {
    }

    @Override
    public void initListener() {
        mZhiboAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A live stream with an id comes first and goes through the presenter, which
                // builds the play-screen intent. Otherwise a recorded video opens the replay
                // detail screen, with its source_id, not its vid, sent as the "vid" extra. Items
                // with neither do nothing.
                SearchResult result = mZhiboAdapter.getDatas().get(position);
                if (result.stream != null && !TextUtils.isEmpty(result.stream.id)) {
                    mPresenter.startVideo(result);
                } else if (result.video != null && !TextUtils.isEmpty(result.video.vid)) {
                    Intent intent = new Intent(getActivity(), ZBReplayDetailActivity.class);
                    intent.putExtra("vid", mZhiboAdapter.getDatas().get(position).video.source_id);
                    startActivity(intent);
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        mLinearLayout.setId(getPrivateTag());
        int space = UnitSociax.dip2px(getActivity(), 5);
        mRecycler.setPadding(space, 0, 0, 0);
        // Three columns share the window width minus 24dp of padding and spacing; for example, a
        // 1080px window at density 3 gives (1080 - 72) / 3 = 336px per item.
        final int itemWidth = (UnitSociax.getWindowWidth(getActivity()) - UnitSociax.dip2px(getActivity(), 24)) / 3;
        mZhiboAdapter = new MyZhiboAdapter(getContext(), new ArrayList<SearchResult>(), itemWidth);
        mRecycler.setLayoutManager(new FullyGridLayoutManager(getContext(), 3, false));
        mRecycler.addItemDecoration(new SpaceItemLinearBaseDecoration(space, 0, 0, 0));
        mRecycler.setAdapter(mZhiboAdapter);
        mRecycler.setFocusable(false);
        // The presenter and first page are set here, so initData, doRefresh and doLoadMore must
        // run after initView.
        mPresenter = new MyZhipoPresenter(getActivity(), this);
        mPage = 1;
    }

    @Override
    public void initData() {
        super.initData();
        // A uid of 0 means no user was given, so no request is made and the list stays empty.
        if (currentUid != 0) {
            mPresenter.getUserList(false, mPage, String.valueOf(currentUid));
        }
    }

    @Override
    public void doRefresh() {
        super.doRefresh();
        mPage = 1;
        if (currentUid != 0) {
            mPresenter.getUserList(false, mPage, String.valueOf(currentUid));
        }
    }

    @Override
    public void doLoadMore() {
        super.doLoadMore();
        // The page is advanced before the request, and loadUserInfoError steps it back if this
        // page fails.
        mPage++;
        mPresenter.getUserList(true, mPage, String.valueOf(currentUid));
    }

    @Override
    public void onRefreshComplete() {
        // Both indicators are stopped because the same callback ends a refresh and a load-more
        // alike.
        mRefreshLayout.finishLoadmore();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void loadUserInfoError(String message) {
        // A failed later page is asked for again on the next load-more.
        if (mPage > 1) mPage--;
        mEmptyLayout.setNoDataContent(message);
        mEmptyLayout.setErrorType(EmptyLayout.NODATA);
    }

    @Override
    public void upDataVideo(ArrayList<SearchResult> notStreamListDatas, boolean isMore) {
        if (!isMore) {
            if (notStreamListDatas == null || notStreamListDatas.size() == 0) {
                mEmptyLayout.setErrorType(EmptyLayout.NODATA);
            } else {
                mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            }
            mZhiboAdapter.resetData(notStreamListDatas);
        } else {
            mZhiboAdapter.addData(notStreamListDatas);
        }
        // A page of fewer than 10 items is taken as the last one and turns load-more off. A full
        // page of 10 keeps it on, so a user with exactly 10 items gets one more request, which
        // returns nothing and then turns load-more off.
        if (notStreamListDatas.size() < 10) {
            needLoadMore = false;
        } else {
            needLoadMore = true;
        }
        mRefreshLayout.setEnableLoadmore(needLoadMore);
        isLoadMore = false;
    }
}
