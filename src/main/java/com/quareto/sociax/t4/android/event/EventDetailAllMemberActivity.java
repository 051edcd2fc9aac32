/*
 * Lists every member of the event named by the required "eid" extra, loading page-numbered results
 * into a refreshable ListView. A refresh asks for page 1 and replaces the rows. A load-more raises
 * mCurrentPage first and appends the rows, and a failure other than load_fail moves the page
 * number back. Tapping a member opens that user's ActivityWeMedia page, unless the member's space
 * privacy is set to 1.
 */
package com.quareto.sociax.t4.android.event;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quareto.sociax.component.CustomTitle;
import com.quareto.sociax.component.LeftAndRightTitle;
import com.quareto.sociax.t4.adapter.AdapterEventUserList;
import com.quareto.sociax.t4.android.Quareto;
import com.quareto.sociax.t4.android.QuaretoAbscractActivity;
import com.quareto.sociax.t4.android.video.ToastUtils;
import com.quareto.sociax.t4.android.we_media.main.ActivityWeMedia;
import com.quareto.sociax.thinksnsbase.network.ApiHttpClient;
import com.quareto.sociax.thinksnsbase.utils.UnitSociax;

import java.util.List;

import me.sybebex.www.R;

/**
 * to: 活动全部成员
 */

public class EventDetailAllMemberActivity extends QuaretoAbscractActivity implements OnRefreshListener, OnLoadmoreListener, AdapterView.OnItemClickListener {
    protected String eid;
    private SmartRefreshLayout smartRefreshLayout;
    private ListView mListView;
    protected AdapterEventUserList userAdapter;
    /**
     * The page number starts at 1. onLoadmore raises it before sending the request, and onError
     * lowers it again, so the same page is asked for on the next try. For example, page 2, then
     * load-more asks for 3, and a failure returns it to 2. A failed refresh moves it from 1 to 0,
     * so the next load-more asks for page 1.
     */
    private int mCurrentPage = 1;
    @Override
    public String getTitleCenter() {
        return "全部成员";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntentData();
        initView();
        initListener();
        initData();
    }

    private void initData() {
        smartRefreshLayout.autoRefresh();
        userAdapter = new AdapterEventUserList(this, null);
        mListView.setAdapter(userAdapter);
    }

    /**
     * 初始化ListView属性
     */
    protected void initListViewAttr(){
        mListView.setDivider(new ColorDrawable(0x72cccccc));
        mListView.setDividerHeight(UnitSociax.dip2px(this, 0.2f));
        mListView.setSelector(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
    }

    private void initIntentData() {
        if (!getIntent().hasExtra("eid")) {
            // A missing "eid" extra throws AssertionError at launch. Callers must put the event id
            // in as a string extra.
            throw new AssertionError("no eid in intent at EventDetailAllMemberActivity!");
        }
        eid = getIntent().getStringExtra("eid");
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        mListView.setOnItemClickListener(this);
    }

    /**
     * 初始化View
     */
    protected void initView(){
        smartRefreshLayout= (SmartRefreshLayout) findViewById(R.id.smart_refresh_layout);
        mListView= (ListView) findViewById(R.id.pull_refresh_list);
        // mListView must be assigned before initListViewAttr, which sets its divider and selector.
        initListViewAttr();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_event_detail_all_member;
    }

    @Override
    protected CustomTitle setCustomTitle() {
        return new LeftAndRightTitle(R.drawable.img_back,this);
    }


    /**
     * 发送请求，将数据刷新到ui上
     * @param page
     * @param isRefresh
     */
    public void doLoadData(final int page, final boolean isRefresh) {
        Quareto application= (Quareto) getApplication();
        application.getApiEvent().getEventUsers(eid,page,new ApiHttpClient.HttpResponseListener() {
            @Override
            public void onSuccess(Object data) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                // Any successful response marks the adapter as having data, even an empty page.
                userAdapter.setHasData();
                if (isRefresh) {
                    // The response is cast to a raw List of members. A refresh replaces the rows
                    // and a load-more appends to them.
                    userAdapter.resetData((List) data);
                } else {
                    userAdapter.addData((List) data);
                }
            }

            @Override
            public void onError(Object error) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                // A load_fail message keeps both the page number and the adapter state. Any other
                // error shows no-data when the list is empty and lowers the page number.
                if(!((String)error).equals(getString(R.string.load_fail))){
                    if (userAdapter.getCount()==0){
                        userAdapter.setNoData();
                    }
                    mCurrentPage--;
                }
                ToastUtils.showToast((String)error);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps are ignored while the adapter shows its no-data state, since there is no member at
        // that position.
        if (!userAdapter.getNoData()) {
                // A member whose getSpace_privacy returns 1 gets a toast instead of a profile.
                // Otherwise the member's uid is passed to ActivityWeMedia under the "uid" key.
                if (userAdapter.getItem(position).getSpace_privacy() ==1) {
                    ToastUtils.showToast(R.string.tip_no_oauth_to_other_home);
                } else {
                    Intent intent = new Intent(this, ActivityWeMedia.class);
                    intent.putExtra("uid", userAdapter.getItem(position).getUid());
                    startActivity(intent);
                }
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        mCurrentPage++;
        doLoadData(mCurrentPage, false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh always restarts from page 1, whatever page the load-mores had reached.
        mCurrentPage = 1;
        doLoadData(mCurrentPage, true);

    }
}
