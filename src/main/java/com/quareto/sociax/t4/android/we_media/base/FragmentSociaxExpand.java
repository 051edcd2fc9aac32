/*
 * Base fragment for list screens that use a presenter. It binds ButterKnife views and tracks
 * whether the view is initialised and visible, along with the current uid and usid. initData,
 * visibility changes and setUid all call the doWhenUidOkAndVisiable hook, which subclasses
 * override to load data. setUserVisibleHint can fire before initData, so an override has to check
 * isPrepared and currentUid itself. doRefresh, doLoadMore and getMaxId are empty defaults for
 * paging driven by SmartRefreshLayout.
 */
package com.quareto.sociax.t4.android.we_media.base;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentSociaxExpand<T extends AppBasePresenter> extends XXFragment implements IBaseView {
    public static final int PAGE_COUNT = 10;
    public static final int PAGE_COUNT_12 = 12;

    protected boolean isPrepared;//控件可见后是否已经初始化完毕
    /**
     * 是否需要加载更多
     */
    protected boolean needLoadMore;
    protected boolean isLoadMore;
    protected boolean isVisiable;
    /**
     * 当前用户所在uid
     */
    protected int currentUid = -1;
    protected Unbinder mUnbinder;
    protected SmartRefreshLayout mRefreshLayout;//需要使用者手动设置
    protected T mPresenter;
    protected String mUsid;
    /**
     * fragment私有的标识
     */
    private int mPrivateTag;
    private String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 初始化view
     * 子类需要调用此方法来初始化butterknife
     */
    @Override
    public void initView() {
        //第一次拿到view对象的时候初始化butterknife
        mUnbinder = ButterKnife.bind(this, view);
    }

    /**
     * 标记初始化完毕，并在可见时加载数据
     */
    @Override
    public void initData() {
        // Set before the hook runs so that an override can tell the view is ready.
        isPrepared = true;
        doWhenUidOkAndVisiable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    public int getPrivateTag() {
        return mPrivateTag;
    }

    public void setPrivateTag(int mPrivateTag) {
        this.mPrivateTag = mPrivateTag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Loads only while visible; if hidden, the next visibility change calls the hook instead.
     */
    public void setUid(int uid) {
        this.currentUid = uid;
        if (isVisiable) {
            doWhenUidOkAndVisiable();
        }
    }

    public void setRefreshLayout(SmartRefreshLayout refreshLayout) {
        this.mRefreshLayout = refreshLayout;
    }

    public boolean isNeedLoadMore() {
        return needLoadMore;
    }

    /**
     * As the fragment being visible or unvisiable,the function will be called.
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisiable = true;
            doWhenUidOkAndVisiable();
        } else isVisiable = false;
    }

    /**
     * when uid prepared and view has prepared,this function will loaded.
     */

    protected void doWhenUidOkAndVisiable() {

    }

    @Override
    public void showLoding() {

    }

    @Override
    public void hideLoding() {

    }

    /**
     * 适用于SmartRefreshLayout的下拉刷新，一般是指需要重新请求第一页的数据
     */
    public void doRefresh() {
    }

    /**
     * 适用于SmartRefreshLayout的上拉加载更多，一般是指需要获取下一页的数据。
     */
    public void doLoadMore() {
    }

    /**
     * 获取每一页的最后一条数据的id
     */
    protected String getMaxId() {
        return "";
    }

    public void setUsid(String usid) {
        this.mUsid = usid;
    }
}
