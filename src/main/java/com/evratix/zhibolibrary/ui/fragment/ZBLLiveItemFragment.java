/*
 * A paged list of items. onCreate injects LiveItemPresenter, initView finds the list, placeholder
 * and refresh layout and sets an adapter over mItems, and initListener wires pull-down to setData
 * and pull-up to the next page. Requests carry the subclass's getOrder and getVideoOreder, the
 * location filter and a page number. The presenter answers with showList, a placeholder method and
 * onRefreshComplete. mItems and mPage are shared between loading and the adapter: a reply with
 * isMore false replaces the list and one with true appends to it.
 */
package com.evratix.zhibolibrary.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evratix.zhibolibrary.R;
import com.evratix.zhibolibrary.app.ZhiboApplication;
import com.evratix.zhibolibrary.di.component.ClientComponent;
import com.evratix.zhibolibrary.di.component.DaggerLiveItemComponent;
import com.evratix.zhibolibrary.di.component.DaggerSubscribeComponent;
import com.evratix.zhibolibrary.di.module.LiveItemModule;
import com.evratix.zhibolibrary.model.entity.SearchResult;
import com.evratix.zhibolibrary.presenter.LiveItemPresenter;
import com.evratix.zhibolibrary.ui.common.ZBLBaseFragment;
import com.evratix.zhibolibrary.ui.view.LiveItemView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * A list of live streams or replays, by getOrder and getVideoOreder, with its empty states;
 * pull down reloads, pull up loads the next page, an item opens the player.
 */
public abstract class ZBLLiveItemFragment extends ZBLBaseFragment implements LiveItemView {

    @Inject
    LiveItemPresenter mPresenter;

    protected RecyclerView mRecyclerView;
    protected TextView mPlaceHolder;
    protected SmartRefreshLayout mRefreshLayout;
    /** Whether each item shows its user's name. */
    protected boolean isNeedShowUserInfo = true;

    /**
     * Backs the adapter; only showList changes it, and it always notifies the adapter afterwards.
     */
    private List<SearchResult> mItems = new ArrayList<>();
    /**
     * Empty means no location filter; setFilter changes it, and every later request, load-more
     * included, sends it.
     */
    private String mLocation = "";
    /**
     * The page last requested: setData puts it back to 1, and each pull-up increments it before
     * asking.
     */
    private int mPage = 1;
    /** Shown in a pager before its view was made: loads once it is. */
    private boolean mLoadWhenCreated;

    public abstract String getOrder();

    /**
     * Subclasses listing replays override this; the default empty string is sent with every
     * request.
     */
    public String getVideoOreder() {
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ClientComponent client = ZhiboApplication.getZhiboClientComponent();
        LiveItemModule module = new LiveItemModule(this);
        // ZBLSubscribeLiveFragment instances go through their own component, whose inject takes
        // that type, hence the cast; every other subclass uses DaggerLiveItemComponent. Both kinds
        // get this fragment as the LiveItemModule's argument.
        if (this instanceof ZBLSubscribeLiveFragment) {
            DaggerSubscribeComponent.builder().clientComponent(client).liveItemModule(module).build()
                    .inject((ZBLSubscribeLiveFragment) this);
        } else {
            DaggerLiveItemComponent.builder().clientComponent(client).liveItemModule(module).build().inject(this);
        }
    }

    @Override
    protected View initView() {
        // The base inflates getLayout, so a subclass layout must contain recycler_view,
        // tv_place_holder and refresh_layout, or these lookups return null.
        View root = super.initView();
        mRecyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
        mPlaceHolder = (TextView) root.findViewById(R.id.tv_place_holder);
        mRefreshLayout = (SmartRefreshLayout) root.findViewById(R.id.refresh_layout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A new adapter is made with each view and reads mItems, which outlives the view.
        mRecyclerView.setAdapter(new ItemAdapter());
        return root;
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                setData();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Pre-increment: after setData has set 1, the first pull-up asks for page 2.
                mPresenter.getList(getOrder(), getVideoOreder(), mLocation, ++mPage);
            }
        });
    }

    /**
     * A page of a pager loads when it is first shown.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onCreateView, mRootView is null, so a visible hint only sets a flag; once the
        // view exists, every change to visible reloads page 1.
        if (isVisibleToUser && mRootView == null) {
            mLoadWhenCreated = true;
        } else if (isVisibleToUser) {
            setData();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so the views the reply will touch exist; clearing the flag
        // makes the deferred load happen once.
        if (mLoadWhenCreated) {
            mLoadWhenCreated = false;
            setData();
        }
    }

    /**
     * Loads the first page.
     */
    public void setData() {
        // Restarts paging, so the next pull-up asks for page 2 again.
        mPage = 1;
        mPresenter.getList(getOrder(), getVideoOreder(), mLocation, mPage);
    }

    /**
     * Shows only the items of this location; empty shows all.
     */
    public void setFilter(String location) {
        // The new location is sent with the reload here and with all later requests until it is
        // set again.
        mLocation = location;
        setData();
    }

    @Override
    public void showList(SearchResult[] list, boolean isMore) {
        // A reply that is not more clears the old items first, while a more reply is appended;
        // with 10 items shown and a next page of 10, the list becomes 20.
        if (!isMore) {
            mItems.clear();
        }
        mItems.addAll(Arrays.asList(list));
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showNotFollowPH() {
        mPlaceHolder.setVisibility(View.VISIBLE);
        mPlaceHolder.setText(getResources().getString(R.string.no_attentions));
    }

    @Override
    public void shwoNothingPH() {
        mPlaceHolder.setVisibility(View.VISIBLE);
        mPlaceHolder.setText(getResources().getString(R.string.home_nothing_find));
    }

    @Override
    public void showFilterNothingPH() {
        mPlaceHolder.setVisibility(View.VISIBLE);
        mPlaceHolder.setText(getResources().getString(R.string.no_search_result));
    }

    @Override
    public void showNetBadPH() {
        mPlaceHolder.setVisibility(View.VISIBLE);
        mPlaceHolder.setText(getResources().getString(R.string.no_net));
    }

    @Override
    public void hidePlaceHolder() {
        // Only hides the text; no placeholder method touches the list itself.
        mPlaceHolder.setVisibility(View.GONE);
    }

    @Override
    public void onRefreshComplete() {
        // Both are finished because the same callback ends either a pull-down or a pull-up.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadmore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter's stored request is ended when the fragment is destroyed.
        mPresenter.onDestroy();
    }

    /** A row per item: its title, its user (when shown) and its place. */
    private class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zb_item_live, parent, false);
            // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract; the
            // row's views are looked up by id on each bind.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final SearchResult item = mItems.get(position);
            // A row is a live stream when stream is set; otherwise video must be set, because its
            // fields are read.
            boolean live = item.stream != null;
            ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(
                    live ? item.stream.title : item.video.video_title);
            ((TextView) holder.itemView.findViewById(R.id.tv_location)).setText(
                    live ? item.stream.location : item.video.video_location);
            TextView user = (TextView) holder.itemView.findViewById(R.id.tv_user);
            // Visibility is set on every bind, because recycled rows keep the state of their last
            // item.
            user.setVisibility(isNeedShowUserInfo ? View.VISIBLE : View.GONE);
            // A missing user shows an empty name rather than the name left by a recycled row.
            user.setText(item.user == null ? "" : item.user.uname);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // item is final and captured at bind time, so the click opens the item bound
                    // to this row.
                    mPresenter.startVideo(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }
}
