/*
 * Home tab of a user page that stacks several sections: recommended shares, articles, one or two
 * advertisement rows, information posts, live and replay videos, shop goods and photos. initView
 * must run first; it builds every adapter on an empty list with its grid layout and spacing.
 * setData then refills the adapters from one MainBean and hides sections that came back empty.
 * Section labels open full lists for currentUid, and a tap on a video opens a replay or live
 * screen. currentUid, mUsid and mRefreshLayout come from FragmentSociaxExpand.
 */
package com.quareto.sociax.t4.android.we_media.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quareto.sociax.t4.android.Quareto;
import com.quareto.sociax.t4.android.jipu.JiPuShopActivity;
import com.quareto.sociax.t4.android.user.ActivityUserPhoVedlist;
import com.quareto.sociax.t4.android.video.ToastUtils;
import com.quareto.sociax.t4.android.we_media.base.FragmentSociaxExpand;
import com.quareto.sociax.t4.android.we_media.main.MainBean;
import com.quareto.sociax.t4.android.we_media.zhibo.ZBVideoActivity;
import com.quareto.sociax.t4.android.we_media.zhibo.detail.ZBReplayDetailActivity;
import com.quareto.sociax.t4.android.we_media.zixun.UserInformationActivity;
import com.quareto.sociax.t4.android.weibo.ActivityMyWeibo;
import com.quareto.sociax.t4.android.widget.recyclerview_item.FullyGridLayoutManager;
import com.quareto.sociax.t4.android.widget.recyclerview_item.SpaceItemDecoration;
import com.quareto.sociax.t4.model.ModelUser;
import com.quareto.sociax.t4.unit.UnitSociax;
import com.evratix.zhibolibrary.model.entity.SearchResult;
import com.evratix.zhibolibrary.ui.activity.ZBLLivePlayActivity;
import com.evratix.zhibolibrary.ui.adapter.SpaceItemLinearBaseDecoration;
import com.evratix.zhibolibrary.util.UiUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import me.sybebex.www.R;

public class FragmentHomeAll extends FragmentSociaxExpand {
    @BindView(R.id.rv_share)
    RecyclerView mRvShare;
    @BindView(R.id.rv_ad_first)
    RecyclerView mRvAdFirst;
    @BindView(R.id.rv_info)
    RecyclerView mRvInfo;
    @BindView(R.id.rv_ad_second)
    RecyclerView mRvAdSecond;
    @BindView(R.id.rv_zhibo)
    RecyclerView mRvZhibo;
    @BindView(R.id.rv_articles)
    RecyclerView mRvArticles;
    @BindView(R.id.rv_shop)
    RecyclerView mRvShop;
    @BindView(R.id.rv_album)
    RecyclerView mRvAlbum;
    @BindView(R.id.home_root)
    LinearLayout mRoot;
    @BindView(R.id.tv_label_shop)
    TextView mTvLabelShop;
    /**
     * Shown only when there are no ads; see initAdvertise.
     */
    @BindView(R.id.dongtai_divider)
    View dongtai_divider;
    /**
     * Shown under a single ad row and hidden when ads fill two rows.
     */
    @BindView(R.id.info_divider)
    View info_divider;
    private RecommendShareAdapter mRecommendShareAdapter;
    private WellArticlesAdapter mWellArticlesAdapter;
    private AdvertisementAdapter mFirstAdAdapter;
    private AdvertisementAdapter mSecondAdAdapter;
    private MyInfoAdapter mMyInfoAdapter;
    private MyZhiboAdapter mMyZhiboAdapter;
    private MyShopAdapter mMyShopAdapter;
    private AlbumListAdapter mAlbumListAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_all;
    }

    @Override
    public void initIntentData() {

    }

    @Override
    public void initView() {
        super.initView();
        // The root view takes its id from getPrivateTag instead of keeping the layout id.
        mRoot.setId(getPrivateTag());
        mRecommendShareAdapter = new RecommendShareAdapter(getContext(), new ArrayList<>());
        mWellArticlesAdapter = new WellArticlesAdapter(getContext(), new ArrayList<>());

        // The 6 is the dp gap AdvertisementAdapter uses when it derives the cell height.
        mFirstAdAdapter = new AdvertisementAdapter(getContext(), new ArrayList<>(), 6);
        mSecondAdAdapter = new AdvertisementAdapter(getContext(), new ArrayList<>(), 6);

        mMyInfoAdapter = new MyInfoAdapter(getContext(), new ArrayList<>());
        // Video cells get a third of the window after 35 dp of spacing, e.g. at 1080 px and
        // density 3, (1080-105)/3=325.
        int itemWidth = (UnitSociax.getWindowWidth(getActivity()) - UnitSociax.dip2px(getActivity(), 35)) / 3;
        mMyZhiboAdapter = new MyZhiboAdapter(getContext(), new ArrayList<>(), itemWidth);

        mMyShopAdapter = new MyShopAdapter(getContext(), new ArrayList<>(), 12);
        // Passing a span selects AlbumListAdapter's three-column thumbnail size.
        mAlbumListAdapter = new AlbumListAdapter(getContext(), new ArrayList<>(), 3);

        // Ad rows get 5 dp gaps, converted to px with the screen density.
        mRvAdFirst.addItemDecoration(new SpaceItemDecoration(0, (int) (getResources().getDisplayMetrics().density * 5)));
        mRvAdSecond.addItemDecoration(new SpaceItemDecoration(0, (int) (getResources().getDisplayMetrics().density * 5)));
        mRvShop.addItemDecoration(new SpaceItemDecoration(0, (int) (getResources().getDisplayMetrics().density * 12)));
        int space_three = UnitSociax.dip2px(getActivity(), 3);
        mRvAlbum.addItemDecoration(new SpaceItemLinearBaseDecoration(0, 0, space_three, 0));

        mRvShare.setLayoutManager(new FullyGridLayoutManager(getContext(), 1, false));
        mRvArticles.setLayoutManager(new FullyGridLayoutManager(getContext(), 1, false));
        // The 3-column ad grids set here are replaced in initAdvertise so the span matches the ad
        // count.
        mRvAdFirst.setLayoutManager(new FullyGridLayoutManager(getContext(), 3, false));
        mRvAdSecond.setLayoutManager(new FullyGridLayoutManager(getContext(), 3, false));
        mRvInfo.setLayoutManager(new FullyGridLayoutManager(getContext(), 1, false));
        mRvZhibo.setLayoutManager(new FullyGridLayoutManager(getContext(), 3, false));
        int space_seven = UnitSociax.dip2px(getActivity(), 7);
        mRvZhibo.addItemDecoration(new SpaceItemLinearBaseDecoration(0, UnitSociax.dip2px(getActivity(), 12), space_seven, 0));
        mRvShop.setLayoutManager(new FullyGridLayoutManager(getContext(), 3, false));
        mRvAlbum.setLayoutManager(new FullyGridLayoutManager(getContext(), 3, false));

        mRvShare.setAdapter(mRecommendShareAdapter);
        mRvArticles.setAdapter(mWellArticlesAdapter);
        mRvAdFirst.setAdapter(mFirstAdAdapter);
        mRvAdSecond.setAdapter(mSecondAdAdapter);
        mRvInfo.setAdapter(mMyInfoAdapter);
        mRvZhibo.setAdapter(mMyZhiboAdapter);
        mRvShop.setAdapter(mMyShopAdapter);

        mRvAlbum.setAdapter(mAlbumListAdapter);

        // These lists are made non-focusable so they do not take focus from the surrounding page.
        mRvShare.setFocusable(false);
        mRvArticles.setFocusable(false);
        mRvAdFirst.setFocusable(false);
        mRvAdSecond.setFocusable(false);
        mRvInfo.setFocusable(false);
        mRvZhibo.setFocusable(false);
        mRvShop.setFocusable(false);
    }

    @Override
    public void initListener() {
        // Looks up the tapped video's SearchResult by adapter position and passes it to
        // startVideo.
        mMyZhiboAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                startVideo(mMyZhiboAdapter.getDatas().get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Long clicks are not consumed.
                return false;
            }
        });
    }

    @Override
    public boolean isNeedLoadMore() {
        // Load-more is always off. Both setData and setRefreshLayout push this value to the
        // refresh layout, so the order in which they run does not matter.
        return false;
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.tv_label_share, R.id.tv_label_info, R.id.tv_label_zhibo, R.id.tv_label_album})
    public void onClick(View view) {
        // Labels do nothing until a positive uid is known. Each label opens a full list for that
        // uid; the video list also gets mUsid, and the album list is opened with type photo.
        if(currentUid>0) {
            switch (view.getId()) {
                case R.id.tv_label_share:
                    Intent intent = new Intent(getActivity(), ActivityMyWeibo.class);
                    intent.putExtra("uid", currentUid);
                    startActivity(intent);
                    break;
                case R.id.tv_label_info:
                    Intent infoIntent = new Intent(getActivity(), UserInformationActivity.class);
                    infoIntent.putExtra("uid", currentUid);
                    startActivity(infoIntent);
                    break;
                case R.id.tv_label_zhibo:
                    Intent zhiboIntent = new Intent(getActivity(), ZBVideoActivity.class);
                    zhiboIntent.putExtra("uid", currentUid);
                    zhiboIntent.putExtra("usid", mUsid);
                    startActivity(zhiboIntent);
                    break;
                case R.id.tv_label_album:
                    Intent albumIntent = new Intent(getActivity(), ActivityUserPhoVedlist.class);
                    albumIntent.putExtra("type", "photo");
                    albumIntent.putExtra("uid", currentUid);
                    startActivity(albumIntent);
                    break;
            }
        }
    }

    public void setData(final MainBean bean) {
        // Shares and articles are told whether the page belongs to the logged-in user by comparing
        // currentUid with the uid from Quareto.getMy().
        mRecommendShareAdapter.setMy(currentUid == Quareto.getMy().getUid());
        // A null or empty share list hides the section and leaves the old adapter data in place.
        if (bean.getWeibo() != null && !bean.getWeibo().isEmpty()) {
            mRvShare.setVisibility(View.VISIBLE);
            mRecommendShareAdapter.resetData(bean.getWeibo());
        } else {
            mRvShare.setVisibility(View.GONE);
        }

        mWellArticlesAdapter.setMy(currentUid == Quareto.getMy().getUid());
        // Articles are reset with whatever list arrives, and their list's visibility is never
        // changed here.
        mWellArticlesAdapter.resetData(bean.getPost_list());

        if (bean.getInformation() != null && !bean.getInformation().isEmpty()) {
            mRvInfo.setVisibility(View.VISIBLE);
            mMyInfoAdapter.resetData(bean.getInformation());
        } else {
            mRvInfo.setVisibility(View.GONE);
        }

        if (bean.getUser_photo() != null && !bean.getUser_photo().isEmpty()) {
            // resetData also rebuilds the album's viewer list.
            mAlbumListAdapter.resetData(bean.getUser_photo());
            mRvAlbum.setVisibility(View.VISIBLE);
        } else {
            mRvAlbum.setVisibility(View.GONE);
        }

        // getAdvertise must not return null, because initAdvertise reads its size at once.
        initAdvertise(bean.getAdvertise());
        initShop(bean);
        setZBVideoList(bean.getZBSearchResult(), false);
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableLoadmore(isNeedLoadMore());
        }
    }

    /**
     * Splits the ads into at most two rows: the first three go in the first row and the rest in
     * the second. Each grid's span is set to its ad count so the cells share the width equally.
     * E.g. 5 ads give a 3-span row and a 2-span row; 2 ads give one 2-span row; 0 ads hide both
     * rows and show dongtai_divider.
     */
    private void initAdvertise(List<MainBean.AdvertiseBean> beans) {
        if(beans.size() == 0) {
            dongtai_divider.setVisibility(View.VISIBLE);
        }else {
            dongtai_divider.setVisibility(View.GONE);
        }
        // Both rows are hidden first, so a row from an earlier call does not stay visible when
        // fewer ads arrive.
        mRvAdFirst.setVisibility(View.GONE);
        mRvAdSecond.setVisibility(View.GONE);
        if (beans.size() > 3) {
            // The subList views are copied into new lists before they are handed to the adapters.
            mFirstAdAdapter.resetData(new ArrayList<MainBean.AdvertiseBean>(beans.subList(0, 3)));
            mSecondAdAdapter.resetData(new ArrayList<MainBean.AdvertiseBean>(beans.subList(3, beans.size())));
            mRvAdSecond.setLayoutManager(new FullyGridLayoutManager(getContext(), beans.size() - 3, false));
            mRvAdFirst.setLayoutManager(new FullyGridLayoutManager(getContext(), 3, false));
            mRvAdFirst.setVisibility(View.VISIBLE);
            mRvAdSecond.setVisibility(View.VISIBLE);
            info_divider.setVisibility(View.GONE);
        } else if (beans.size() > 0) {
            mFirstAdAdapter.resetData(new ArrayList<MainBean.AdvertiseBean>(beans.subList(0, beans.size())));
            mRvAdFirst.setLayoutManager(new FullyGridLayoutManager(getContext(), beans.size(), false));
            mRvAdFirst.setVisibility(View.VISIBLE);
            info_divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only status 1 fills the goods grid. Any other status leaves the grid as it was and makes the
     * shop label show the server message instead.
     */
    protected void initShop(final MainBean bean) {
        if (bean.getShops().getStatus() == 1) {
            mMyShopAdapter.setUid(currentUid);
            List goodsList = bean.getShops().getInfo().getItems();
            // Goods are capped at six, which is two rows of the three-column grid.
            if (goodsList.size() > 6) {
                goodsList = goodsList.subList(0, 6);
            }
            mMyShopAdapter.resetData(goodsList);
            // Each call replaces the label's listener, so the label always follows the latest
            // bean.
            mTvLabelShop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ModelUser user = Quareto.getMy();
                    // The shop page gets the logged-in user's token, secret token and uid as query
                    // parameters, appended to the shop URL when the label is clicked.
                    String url = bean.getShops().getInfo().getUrl() + String.format("?oauth_token=%s&oauth_token_secret=%s&uid=%s&is_app=y",
                            user.getToken(), user.getSecretToken(), user.getUid());
                    Intent intent = new Intent(v.getContext(), JiPuShopActivity.class);
                    intent.putExtra("url", url);
                    v.getContext().startActivity(intent);
                }
            });
        } else {
            mTvLabelShop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.showToast(bean.getShops().getMsg());
                }
            });
        }
    }

    public void setZBVideoList(ArrayList<SearchResult> notStreamListDatas, boolean isMore) {
        // A null list keeps the videos already shown.
        if (notStreamListDatas != null) {
            mMyZhiboAdapter.resetData(notStreamListDatas);
        }
    }

    /**
     * 开直播或重播
     */
    public void startVideo(SearchResult data) {
        // A video with a non-empty vid opens the replay screen, keyed by its source_id. Anything
        // else opens live play with the whole SearchResult and isVideo set to false.
        if (data.video != null && !TextUtils.isEmpty(data.video.vid)) {
            Intent replayIntent = new Intent(getActivity(), ZBReplayDetailActivity.class);
            replayIntent.putExtra("vid", data.video.source_id);
            startActivity(replayIntent);
        } else {
            Intent intent = new Intent(UiUtils.getContext(), ZBLLivePlayActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", data);
            bundle.putBoolean("isVideo", false);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void setRefreshLayout(SmartRefreshLayout refreshLayout) {
        super.setRefreshLayout(refreshLayout);
        // Applies the load-more setting as soon as the layout is attached, in case setData has not
        // run yet.
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableLoadmore(isNeedLoadMore());
        }
    }
}
