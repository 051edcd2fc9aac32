/*
 * Loads one list of the user's events into a ListView inside a pager, choosing the request by the
 * case code in eCase. Loading starts from onResume when this is the visible page, or from
 * setUserVisibleHint the first time the page becomes visible after its view exists;
 * pull-to-refresh resets page to 1 and loads again. Each request reads count from the JSON reply.
 * When count is 0 it shows the no-data text and an empty list; otherwise it maps the reply with
 * Gson into eventListModel and hands its list to the adapter. Tapping a row opens
 * EventDetailActivity for that event's eid.
 */
package com.quareto.sociax.t4.android.event;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quareto.sociax.t4.adapter.EventListAdapter;
import com.quareto.sociax.t4.android.Quareto;
import com.quareto.sociax.t4.android.fragment.FragmentSociax;
import com.quareto.sociax.t4.android.popupwindow.EventMorePopWindow;
import com.quareto.sociax.t4.model.EventListModel;
import com.quareto.sociax.t4.util.LogUtils;
import com.quareto.sociax.thinksnsbase.network.ApiHttpClient;

import java.util.ArrayList;

import me.sybebex.www.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the current user's events for one case code: FAQI posted, CANYU enrolled, GUANZHU starred.
 * Any other code loads nothing.
 */
public class EventFragment extends FragmentSociax {
    private ListView event_fragment_list_lv;
    private EventListModel eventListModel;
    private EventListAdapter mAdapter;
    private TextView no_data_tv;
    /**
     * Case code that getDatas compares against the EventMorePopWindow constants.
     */
    private int eCase;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Only ever set to 1 here, and load-more is disabled, so every request asks for the first
     * page.
     */
    private int page = 1;
    /**
     * Set once the first load has started, which stops setUserVisibleHint from loading again;
     * onResume loads on every resume regardless.
     */
    private boolean firstVisible = false;

    /**
     * Instances are made through getEventFragment, which supplies the case code, also in the
     * arguments, where a fragment the system makes again finds it.
     */
    public EventFragment() {
    }

    /**
     * Stores the code both in the field and in the arguments; initIntentData reads it back from
     * the arguments.
     */
    private EventFragment(int eCase) {
        this.eCase = eCase;
        Bundle arguments = new Bundle();
        arguments.putInt("eCase", eCase);
        setArguments(arguments);
    }

    public static EventFragment getEventFragment(int eCase) {
        return new EventFragment(eCase);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_event;
    }

    @Override
    public void initView() {
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_refresh_layout);
        event_fragment_list_lv = (ListView) findViewById(R.id.pull_refresh_list);
        no_data_tv = (TextView) findViewById(R.id.no_data_tv);
        //禁用上拉加载
        smartRefreshLayout.setEnableLoadmore(false);
    }

    @Override
    public void initIntentData() {
        // Reading from the arguments lets an instance that the system rebuilt through the public
        // constructor get its case code.
        eCase = getArguments().getInt("eCase");
    }

    @Override
    public void initListener() {

        event_fragment_list_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), EventDetailActivity.class);
                // Position indexes the same list that was given to the adapter, so rows and
                // eventListModel entries line up.
                intent.putExtra("eid", eventListModel.getData().get(position).getEid());
                startActivity(intent);
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 before reloading.
                page = 1;
                getDatas();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
            // Loads on each resume while this page is the visible one in the pager.
            if (getUserVisibleHint()) {
                getDatas();
                firstVisible = true;
            }
    }

    @Override
    public void initData() {
        mAdapter = new EventListAdapter(getActivity());
        event_fragment_list_lv.setAdapter(mAdapter);
    }

    /**
     * 在viewpage中的fragment的显示状态
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
            // isVisible is false until the view is attached, so a hint that arrives earlier loads
            // nothing and onResume takes over; firstVisible limits this path to one load.
            if (isVisible()) {//视图资源加载完成
                if (!firstVisible){
                    getDatas();
                    firstVisible = true;
                }
            }
    }


    /**
     * 各种case的数据
     */
    private void getDatas() {
        // Hides the no-data text before each request so that an old empty state does not linger;
        // any code other than the three below sends no request.
        no_data_tv.setVisibility(View.GONE);
        switch (eCase) {
            case EventMorePopWindow.FAQI:
                myPost();
                break;
            case EventMorePopWindow.CANYU:
                myEnrollment();
                break;
            case EventMorePopWindow.GUANZHU:
                myStar();
                break;
        }
    }

    /**
     * 我的报名
     */
    private void myEnrollment() {
        // myEnrollment, myStar and myPost handle the reply the same way and differ only in the API
        // call and the log tag.
        Quareto.getApplication().getApiEvent().myEnrollment(page, new ApiHttpClient.HttpResponseListener() {
            @Override
            public void onSuccess(Object data) {
                String result = (String) data;
                LogUtils.logE("myEnrollment onSuccess " + result);
                int count = 0;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // count is read as an int. If the reply is not valid JSON or has no count, the
                    // exception is printed and count stays 0, so the reply is shown as empty.
                    count = (int) jsonObject.get("count");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // No data: a toast, the no-data text, and an empty list for the adapter, so rows
                // from an earlier load disappear.
                if (count == 0) {
                    Toast.makeText(Quareto.getContext(), "暂无相关数据", Toast.LENGTH_SHORT).show();
                    no_data_tv.setVisibility(View.VISIBLE);
                    mAdapter.setDatas(new ArrayList<>());
                    mAdapter.notifyDataSetChanged();
                    smartRefreshLayout.finishRefresh();
                } else {
                    Gson gson = new Gson();
                    // The whole reply is mapped with Gson; its data list becomes the adapter's
                    // rows and also backs the item clicks.
                    eventListModel = gson.fromJson(result, EventListModel.class);
                    mAdapter.setDatas(eventListModel.getData());
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onError(Object error) {
                LogUtils.logE("myEnrollment" + error);
                // On failure only the refresh indicator stops; the current rows stay.
                smartRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 我的收藏
     */
    private void myStar() {
        Quareto.getApplication().getApiEvent().myStar(page, new ApiHttpClient.HttpResponseListener() {
            @Override
            public void onSuccess(Object data) {
                String result = (String) data;
                LogUtils.logE("myStar onSuccess " + result);
                int count = 0;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    count = (int) jsonObject.get("count");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (count == 0) {
                    Toast.makeText(Quareto.getContext(), "暂无相关数据", Toast.LENGTH_SHORT).show();
                    no_data_tv.setVisibility(View.VISIBLE);
                    mAdapter.setDatas(new ArrayList<>());
                    smartRefreshLayout.finishRefresh();
                } else {
                    Gson gson = new Gson();
                    eventListModel = gson.fromJson(result, EventListModel.class);
                    mAdapter.setDatas(eventListModel.getData());
                    mAdapter.notifyDataSetChanged();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onError(Object error) {
                LogUtils.logE("myStar" + error);
                smartRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 我的发布
     */
    private void myPost() {
        Quareto.getApplication().getApiEvent().myPost(page, new ApiHttpClient.HttpResponseListener() {
            @Override
            public void onSuccess(Object data) {
                String result = (String) data;
                LogUtils.logE("myPost onSuccess " + result);
                int count = 0;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    count = (int) jsonObject.get("count");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (count == 0) {
                    Toast.makeText(Quareto.getContext(), "暂无相关数据", Toast.LENGTH_SHORT).show();
                    no_data_tv.setVisibility(View.VISIBLE);
                    mAdapter.setDatas(new ArrayList<>());
                    smartRefreshLayout.finishRefresh();
                } else {
                    Gson gson = new Gson();
                    eventListModel = gson.fromJson(result, EventListModel.class);
                    mAdapter.setDatas(eventListModel.getData());
                    mAdapter.notifyDataSetChanged();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onError(Object error) {
                LogUtils.logE("myPost" + error);
                smartRefreshLayout.finishRefresh();
            }
        });
    }


}
