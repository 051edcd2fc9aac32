/*
 * Hosts MyZhiboFragment in a titled screen and wires the screen's SmartRefreshLayout to it. The
 * uid and usid extras from the starting intent are copied into the fragment's arguments, and uid
 * is also set directly. Pull-to-refresh and load-more on the layout call the fragment's doRefresh
 * and doLoadMore.
 */
package com.quareto.sociax.t4.android.we_media.zhibo;

import android.os.Bundle;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.quareto.sociax.component.CustomTitle;
import com.quareto.sociax.component.LeftAndRightTitle;
import com.quareto.sociax.t4.android.QuaretoAbscractActivity;

import me.sybebex.www.R;

/*********专栏视频列表页***********/
public class ZBVideoActivity extends QuaretoAbscractActivity{

    MyZhiboFragment fragment;
    private SmartRefreshLayout mRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = new MyZhiboFragment();
        //传递信息，uid/usid
        if(getIntent()!=null){
            Bundle bundle = new Bundle();
            bundle.putInt("uid",getIntent().getIntExtra("uid",0));
            bundle.putString("usid",getIntent().getStringExtra("usid"));
            fragment.setArguments(bundle);
        }
        fragmentTransaction.add(R.id.ll_content, fragment);
        fragmentTransaction.commit();
        fragment.setUid(getIntent().getIntExtra("uid",0));
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        // The fragment has no refresh layout of its own; it uses this one to stop indicators and
        // to switch load-more on or off.
        fragment.setRefreshLayout(mRefreshLayout);
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                fragment.doLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                fragment.doRefresh();
            }
        });

    }
    @Override
    public String getTitleCenter() {
        return getString(R.string.title_my_zb);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_infomation_list;
    }

    @Override
    protected CustomTitle setCustomTitle() {
        return new LeftAndRightTitle(R.drawable.img_back,this);
    }

}
