/*
 * Lists event comments in a ListView inside a SmartRefreshLayout, with pull-to-refresh and
 * load-more. Paging is by cursor: mMinId holds the comment_id of the last item received and is
 * sent as the max_id of the next load. A refresh resets the cursor to 0 and replaces the list,
 * while a load-more appends to it. The actAlive flag, cleared in onDestroy, stops network
 * callbacks from updating the views after the screen is gone.
 */
package com.quareto.sociax.t4.android.event;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quareto.sociax.component.CustomTitle;
import com.quareto.sociax.component.LeftAndRightTitle;
import com.quareto.sociax.t4.adapter.AdapterEventNotifyCommentList;
import com.quareto.sociax.t4.android.Quareto;
import com.quareto.sociax.t4.android.QuaretoAbscractActivity;
import com.quareto.sociax.t4.android.video.ToastUtils;
import com.quareto.sociax.t4.model.ModelEventNotifyComment;
import com.quareto.sociax.thinksnsbase.network.ApiHttpClient;
import com.quareto.sociax.thinksnsbase.utils.UnitSociax;

import java.util.List;

import me.sybebex.www.R;

/**
 * to: 活动评论界面
 */

public class EventCommentActivity extends QuaretoAbscractActivity implements OnRefreshListener, OnLoadmoreListener {
    private SmartRefreshLayout smartRefreshLayout;
    private ListView mListView;
    private AdapterEventNotifyCommentList commentAdapter;
    /**
     * This is the paging cursor. It is 0 for a fresh load and is otherwise the comment_id of the
     * last item in the latest non-empty page. For example, if a page ends with id 530, the next
     * load-more sends "530".
     */
    private int mMinId = 0;
    @Override
    public String getTitleCenter() {
        return "活动评论";
    }

    @Override
    protected CustomTitle setCustomTitle() {
        title = new LeftAndRightTitle(this, R.drawable.img_back, "");
        return title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.event_comment_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
        // initData runs last because it creates and attaches the adapter before autoRefresh
        // triggers onRefresh, whose callback writes into that adapter.
        initData();
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);

    }

    private void initView() {
        smartRefreshLayout= (SmartRefreshLayout) findViewById(R.id.smart_refresh_layout);
        mListView= (ListView) findViewById(R.id.pull_refresh_list);
        initListViewAttr();
    }
    /**
     * 初始化ListView属性
     */
    protected void initListViewAttr(){
        // The divider height is converted from 0.2 dp to pixels for the device's screen density.
        mListView.setDivider(new ColorDrawable(0x72cccccc));
        mListView.setDividerHeight(UnitSociax.dip2px(this, 0.2f));
        mListView.setSelector(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
    }

    private void initData() {
        commentAdapter = new AdapterEventNotifyCommentList(this, null);
        mListView.setAdapter(commentAdapter);
        smartRefreshLayout.autoRefresh();
    }
    private boolean actAlive=true;
    @Override
    protected void onDestroy() {
        actAlive=false;
        super.onDestroy();
    }
    private void getComment(int max_id, final boolean isRefresh){
        // The cursor is sent as a decimal string. The other arguments are passed unchanged on
        // every call.
        Quareto.getApplication().getApiEvent().getMyComment("", max_id+"", false, new ApiHttpClient.HttpResponseListener() {
            @Override
            public void onSuccess(Object data) {
                if (actAlive) {
                    ModelExpandComment expandComment= (ModelExpandComment) data;
                    List<ModelEventNotifyComment> modelList = expandComment.getComment();
                    // An empty page leaves the cursor and the has-data state as they were. On
                    // refresh, an empty page still clears the list through resetData.
                    if (modelList.size()>0) {
                        mMinId=modelList.get(modelList.size()-1).getComment_id();
                        commentAdapter.setHasData();
                    }
                    if (isRefresh){
                        commentAdapter.resetData(modelList);
                    } else {
                        commentAdapter.addAll(modelList);
                    }
                    // Both finish calls run whichever gesture started the load, so neither the
                    // refresh nor the load-more indicator stays spinning.
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onError(Object errorMsg) {
                if (actAlive) {
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadmore();
                    // Only an error message different from the load_fail string, arriving while
                    // the list is empty, switches the adapter to its no-data state. The toast
                    // below is shown even after the activity is destroyed, because it sits outside
                    // the actAlive check.
                    if(!((String)errorMsg).equals(getString(R.string.load_fail))){
                        if (commentAdapter.getCount()==0){
                            commentAdapter.setNoData();
                        }
                    }
                }
                ToastUtils.showToast((String)errorMsg);
            }
        });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Load-more reuses the cursor left by the last successful page, so a failed request can
        // simply be repeated.
        getComment(mMinId, false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mMinId=0;
        getComment(mMinId, true);
    }
}
