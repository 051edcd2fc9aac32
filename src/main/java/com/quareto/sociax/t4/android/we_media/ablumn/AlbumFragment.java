/*
 * Shows a user's album photos in a 4-column grid, loaded in pages of PAGE_COUNT_12 through
 * AlbumPresenter. The first request goes out once the uid is known and the fragment is prepared
 * and visible; refresh reloads from the start. Load-more passes the last shown image_id as the
 * cursor. The isLoadMore flag tells requestSuccess whether to replace the adapter's data or append
 * to it. hideLoding stops both the refresh and load-more indicators, on success and on error.
 */
package com.quareto.sociax.t4.android.we_media.ablumn;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.quareto.sociax.t4.android.we_media.base.FragmentSociaxExpand;
import com.quareto.sociax.t4.android.we_media.home.AlbumListAdapter;
import com.quareto.sociax.t4.android.widget.recyclerview_item.FullyGridLayoutManager;
import com.quareto.sociax.t4.model.ModelUserPhoto;
import com.quareto.sociax.t4.unit.UnitSociax;
import com.quareto.sociax.thinksnsbase.activity.widget.EmptyLayout;
import com.evratix.zhibolibrary.ui.adapter.SpaceItemLinearBaseDecoration;

import java.util.ArrayList;
import java.util.List;

import me.sybebex.www.R;

public class AlbumFragment extends FragmentSociaxExpand<AlbumPresenter> implements AlbumView {

    @BindView(R.id.colume_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.ll_colume)
    LinearLayout mLinearLayout;
    @BindView(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    private AlbumListAdapter mAdapter;
    /**
     * Guards the automatic first load so it runs only once; refresh and load-more bypass it.
     */
    private boolean isRequest;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_column;
    }

    @Override
    public void initIntentData() {

    }

    @Override
    public void initView() {
        super.initView();
        mLinearLayout.setId(getPrivateTag());
        mAdapter = new AlbumListAdapter(getContext(), new ArrayList<>());
        mRecycler.setLayoutManager(new FullyGridLayoutManager(getContext(), 4, false));
        int space = UnitSociax.dip2px(getActivity(), 3);
        mRecycler.addItemDecoration(new SpaceItemLinearBaseDecoration(space, 0, space, 0));
        mRecycler.setAdapter(mAdapter);
        mRecycler.setFocusable(false);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // mPresenter is set before super.initData() runs, so it is non-null for anything that runs
        // from there.
        mPresenter = new AlbumPresenter(getContext(), this);
        super.initData();
    }


    @Override
    public void requestSuccess(List<ModelUserPhoto> bean) {
        hideLoding();
        if (!isLoadMore) {
            // Only a first page decides the empty state; an empty later page leaves the shown list
            // as it is.
            if (bean.size() == 0) {
                mEmptyLayout.setErrorType(EmptyLayout.NODATA);
            } else {
                mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            }
            mAdapter.resetData(bean);
        } else {
            mAdapter.addData(bean);
        }
        // A full page suggests there may be more. For example, 12 items enable load-more and 7
        // disable it.
        needLoadMore = bean.size() >= PAGE_COUNT_12;
        mRefreshLayout.setEnableLoadmore(needLoadMore);
        isLoadMore = false;

    }

    @Override
    public void showEmptyLayout(int status, String msg) {
        mEmptyLayout.setErrorType(EmptyLayout.NODATA);
    }

    @Override
    protected void doWhenUidOkAndVisiable() {
        super.doWhenUidOkAndVisiable();
        if (currentUid != -1 && !isRequest && isPrepared && isVisiable) {
            isRequest = true;
            // An empty max_id requests the first page.
            mPresenter.getAlbumList(currentUid, "", PAGE_COUNT_12);
        }
    }

    @Override
    public void doRefresh() {
        super.doRefresh();
        if (currentUid != -1) {
            mPresenter.getAlbumList(currentUid, "", PAGE_COUNT_12);
        }
    }

    @Override
    public void doLoadMore() {
        // With no items there is no last image_id to page from, and getMaxId would index position
        // −1, so it falls back to a refresh.
        if (mAdapter.getDatas().size() > 0) {
            mPresenter.getAlbumList(currentUid, getMaxId(), PAGE_COUNT_12);
            isLoadMore = true;
        } else {
            doRefresh();
        }
    }

    @Override
    protected String getMaxId() {
        // Pages by the image_id of the last item in the adapter; this requires at least one item.
        return mAdapter.getDatas().get(mAdapter.getItemCount() - 1).image_id;
    }

    @Override
    public void hideLoding() {
        super.hideLoding();
        mRefreshLayout.finishLoadmore();
        mRefreshLayout.finishRefresh();
    }
}
