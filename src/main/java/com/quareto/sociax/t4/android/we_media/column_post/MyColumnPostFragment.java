/*
 * Shows one column's posts in a list that can be refreshed and paged. getInstance stores the
 * column id in the arguments, and initIntentData reads it back. initView builds the adapter and
 * registers with EventBus, and initData creates the presenter before the base class continues.
 * Each request sends max_id "0" for the first page or the last shown post id for later pages.
 * requestSuccess then either replaces or appends rows and decides whether more can be loaded. The
 * first refresh waits until the base class reports the fragment as prepared and visible.
 */
package com.quareto.sociax.t4.android.we_media.column_post;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.quareto.sociax.t4.android.Quareto;
import com.quareto.sociax.t4.android.we_media.base.FragmentSociaxExpand;
import com.quareto.sociax.t4.android.we_media.main.MainBean;
import com.quareto.sociax.t4.android.widget.recyclerview_item.FullyGridLayoutManager;
import com.quareto.sociax.t4.model.ModelPost;
import com.quareto.sociax.thinksnsbase.activity.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

import me.sybebex.www.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyColumnPostFragment extends FragmentSociaxExpand<MyColumnPostPresenter> implements IPostView {
    @BindView(R.id.colume_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.ll_colume)
    LinearLayout mLinearLayout;
    @BindView(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    private ColumnPostAdapter mAdapter;
    /**
     * -1 when the arguments lack "weiba_id".
     */
    private int weiba_id;
    /**
     * Set once the first refresh has been triggered, so later changes of visibility do not reload
     * the list.
     */
    protected boolean isRequest;

    public static MyColumnPostFragment getInstance(MainBean.ColumnBean columnBean) {
        MyColumnPostFragment fragment = new MyColumnPostFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("weiba_id", columnBean.getWeiba_id());
        fragment.setArguments(bundle);
        fragment.setTitle(columnBean.getWeiba_name());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_column;
    }

    @Override
    public void initIntentData() {
        weiba_id = getArguments().getInt("weiba_id", -1);
    }

    @Override
    public void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        mLinearLayout.setId(getPrivateTag());
        mAdapter = new ColumnPostAdapter(getContext(), new ArrayList<ModelPost>());
        mRecycler.setLayoutManager(new FullyGridLayoutManager(getContext(), 1, false));
        mRecycler.setAdapter(mAdapter);
        mRecycler.setFocusable(false);
    }

    @Override
    public void initData() {
        mPresenter = new MyColumnPostPresenter(getContext(), this);
        super.initData();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void requestSuccess(List<ModelPost> data) {
        hideLoding();

        // isLoadMore says whether this page answers doLoadMore. It is cleared at the end, so the
        // next result replaces the list by default.
        if (!isLoadMore) {
            if (data.size() == 0) {
                mEmptyLayout.setErrorType(EmptyLayout.NODATA);
            } else {
                mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            }
            mAdapter.resetData(data);
        } else {
            mAdapter.addData(data);
        }
        // A page shorter than PAGE_COUNT turns load-more off. An exactly full page keeps it on, so
        // one more request may come back empty; that empty page is appended and then turns
        // load-more off.
        needLoadMore = (data.size() == PAGE_COUNT);
        mRefreshLayout.setEnableLoadmore(needLoadMore);
        // Compares the base class's currentUid with the logged-in user's uid after every page.
        mAdapter.setMy(currentUid == Quareto.getMy().getUid());
        isLoadMore = false;
    }

    @Override
    public void doRefresh() {
        super.doRefresh();
        isLoadMore = false;
        mPresenter.getMyColumnPostList(weiba_id, "0");
    }

    @Subscribe
    public void receiveRefresh(ColumnPost columnPost) {
        if (columnPost.isNeedRefresh() && mPresenter != null) {
            mPresenter.getMyColumnPostList(weiba_id, "0");
        }
    }

    @Override
    public void doLoadMore() {
        // getMaxId reads the last row, so it is only used when the list is non-empty; an empty
        // list falls back to a full refresh.
        if (mAdapter.getDatas().size() > 0) {
            mPresenter.getMyColumnPostList(weiba_id, getMaxId());
            isLoadMore = true;
        } else {
            doRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void doWhenUidOkAndVisiable() {
        super.doWhenUidOkAndVisiable();
        if (isPrepared && isVisiable && !isRequest) {
            isRequest = true;
            doRefresh();
        }
    }

    @Override
    protected String getMaxId() {
        // Id of the last loaded post, sent as max_id. For example, rows ending with post 512 send
        // "512".
        return "" + mAdapter.getDatas().get(mAdapter.getItemCount() - 1).getPost_id();
    }

    @Override
    public void hideLoding() {
        super.hideLoding();
        // Finishes both the load-more and the refresh indicators, since either one may be running
        // when a result or an error arrives.
        mRefreshLayout.finishLoadmore();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }
}
