/*
 * Lists one user's shares, passing the topic flag to every request, with pull-to-refresh and
 * paging through MySharePresenter. The first page is requested once, from doWhenUidOkAndVisiable,
 * and only when the uid is known and the fragment is both prepared and visible. doRefresh asks for
 * the first page again with an empty maxId. doLoadMore asks for the items after the last shown
 * weibo id and sets isLoadMore. requestSuccess uses isLoadMore to replace or append, then clears
 * it. hideLoding ends both spinners for success and failure alike.
 */
package com.quareto.sociax.t4.android.we_media.share;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.quareto.sociax.t4.android.Quareto;
import com.quareto.sociax.t4.android.we_media.base.FragmentSociaxExpand;
import com.quareto.sociax.t4.android.we_media.home.RecommendShareAdapter;
import com.quareto.sociax.t4.android.widget.recyclerview_item.FullyGridLayoutManager;
import com.quareto.sociax.t4.model.ModelWeibo;
import com.quareto.sociax.thinksnsbase.activity.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

import me.sybebex.www.R;

public class MyShareFragment extends FragmentSociaxExpand<MySharePresenter> implements IShareView {
    @BindView(R.id.colume_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.ll_colume)
    LinearLayout mLinearLayout;
    @BindView(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    private RecommendShareAdapter mAdapter;
    /**
     * Passed unchanged to every getMyShareList call, so it must be set through setTopic before the
     * first request fires.
     */
    private boolean isTopic;
    /**
     * 记录首次请求是否已发出.
     */
    private boolean isRequest;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_column;
    }

    @Override
    public void initIntentData() {

    }

    public void setTopic(boolean topic) {
        isTopic = topic;
    }

    @Override
    public void initView() {
        super.initView();
        mLinearLayout.setId(getPrivateTag());
        mAdapter = new RecommendShareAdapter(getContext(), new ArrayList<>());
        mRecycler.setLayoutManager(new FullyGridLayoutManager(getContext(), 1, false));
        mRecycler.setAdapter(mAdapter);
        mRecycler.setFocusable(false);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        mPresenter = new MySharePresenter(getContext(), this);
        super.initData();
    }


    @Override
    public void requestSuccess(List<ModelWeibo> bean) {
        hideLoding();
        // A first page or a refresh replaces the data and sets the empty state: the empty view
        // when the page is empty, hidden otherwise.
        if (!isLoadMore) {
            if (bean.size() == 0) {
                mEmptyLayout.setErrorType(EmptyLayout.NODATA);
            } else {
                mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            }
            mAdapter.resetData(bean);
        } else {
            mAdapter.addData(bean);
        }
        // A page holding exactly PAGE_COUNT items keeps load-more enabled. A shorter page, for
        // example 3 items when PAGE_COUNT is larger, is taken as the last page and turns it off.
        needLoadMore = bean.size() == PAGE_COUNT;
        mRefreshLayout.setEnableLoadmore(needLoadMore);
        // Tells the adapter whether the listed shares belong to the logged-in user, by comparing
        // the shown uid with the current account's.
        mAdapter.setMy(currentUid == Quareto.getMy().getUid());
        isLoadMore = false;
    }

    @Override
    public void showEmptyLayout(int errorCode, String errorMsg) {
        mEmptyLayout.setErrorType(EmptyLayout.NODATA);
    }

    @Override
    protected void doWhenUidOkAndVisiable() {
        super.doWhenUidOkAndVisiable();
        // A currentUid of -1 means the uid is not known yet. Setting isRequest before the call
        // keeps later visibility changes from sending the first request again.
        if (currentUid != -1 && !isRequest && isPrepared && isVisiable) {
            isRequest = true;
            mPresenter.getMyShareList(currentUid, "", PAGE_COUNT, isTopic);
        }
    }

    @Override
    public void doRefresh() {
        super.doRefresh();
        if (currentUid != -1) {
            mPresenter.getMyShareList(currentUid, "", PAGE_COUNT, isTopic);
        }
    }

    @Override
    public void doLoadMore() {
        // With no items loaded, getMaxId would read index -1, so an empty list falls back to a
        // first-page refresh.
        if (mAdapter.getDatas().size() > 0) {
            mPresenter.getMyShareList(currentUid, getMaxId(), PAGE_COUNT, isTopic);
            isLoadMore = true;
        } else {
            doRefresh();
        }
    }

    @Override
    protected String getMaxId() {
        // The paging cursor is the weibo id of the last shown item, sent as a string.
        return mAdapter.getDatas().get(mAdapter.getItemCount() - 1).getWeiboId() + "";
    }

    @Override
    public void hideLoding() {
        super.hideLoding();
        mRefreshLayout.finishLoadmore();
        mRefreshLayout.finishRefresh();
    }
}
