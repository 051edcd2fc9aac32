/*
 * Shows a paged list of the users who rewarded a post, fetched with
 * Api.WeibaApi().rewardPeopleList using the post type and id read from the hosting activity's
 * intent. Every request (first load, pull-to-refresh, load-more) reports to the one StringCallback
 * built in initIntentData, which stops both spinners and passes the body to parseJson. parseJson
 * appends users to mDatas, replacing the list only after a refresh, and ends paging when a page
 * comes back short. Load-more sends the last loaded user's id as the cursor, and tapping a row
 * opens that user's ActivityWeMedia page unless it is private.
 */
package com.quareto.sociax.t4.android.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quareto.sociax.api.Api;
import com.quareto.sociax.t4.adapter.AdapterRewardPeopleList;
import com.quareto.sociax.t4.android.Quareto;
import com.quareto.sociax.t4.android.video.ToastUtils;
import com.quareto.sociax.t4.android.we_media.main.ActivityWeMedia;
import com.quareto.sociax.t4.model.ModelRewardUser;
import com.quareto.sociax.thinksnsbase.activity.widget.EmptyLayout;
import com.quareto.sociax.thinksnsbase.bean.ListData;
import com.quareto.sociax.thinksnsbase.bean.SociaxItem;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.StringCallback;

import me.sybebex.www.R;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentRewardPeopleList extends FragmentSociax implements OnRefreshListener, OnLoadmoreListener {
    /**
     * Page size the server is expected to return; a page shorter than this ends paging, e.g. 12
     * users sets hasMore to false.
     */
    public static final int PAGE_COUNT = 20;
    private AdapterRewardPeopleList adapter;
    private Callback mCallback;
    private String post_id;
    private SmartRefreshLayout smartRefreshLayout;
    private EmptyLayout mEmptyLayout;
    private String type;
    private ListView listView;
    private ListData<ModelRewardUser> mDatas;
    /**
     * Cleared by parseJson on a short page and set again only by onRefresh; while false, load-more
     * stops its spinner without a request.
     */
    private boolean hasMore = true;
    /**
     * Set by onRefresh so the next non-empty response replaces the list instead of appending to
     * it.
     */
    private boolean isRefresh;


    @Override
    public void initView() {
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_refresh_layout);
        listView = (ListView) findViewById(R.id.pull_refresh_list);
        listView.setSelector(getResources().getDrawable(R.drawable.listitem_selector));

        mEmptyLayout = (EmptyLayout) findViewById(R.id.error_layout);
        adapter = new AdapterRewardPeopleList(getContext());
        listView.setAdapter(adapter);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadmore(true);
    }

    @Override
    public void initIntentData() {
        mDatas = new ListData<>();
        // Shared by every request in this fragment, so it must exist before initData or any
        // refresh or load-more runs.
        mCallback = new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                // Clearing the flag here means a failed refresh does not wipe the list when a
                // later request succeeds.
                isRefresh = false;
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(String response, int id) {
                mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
                parseJson(response);
            }
        };

        if(getActivity().getIntent().hasExtra("post_type")){
            type = getActivity().getIntent().getStringExtra("post_type");
        }

        if(getActivity().getIntent().hasExtra("post_id")){
            post_id = getActivity().getIntent().getStringExtra("post_id");
        }
    }

    @Override
    public void initListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ModelRewardUser user = adapter.getItem((int) id);
                // Privacy is checked only for other users' rows; the current user's own row always
                // opens.
                if(Quareto.getMy().getUid() != user.uid) {
                    if(1 == user.space_privacy){//隐私空间，不允许访问
                        ToastUtils.showToast(R.string.tip_no_oauth_to_other_home);
                        return;
                    }
                }
                Intent intent = new Intent(getActivity(), ActivityWeMedia.class);
                intent.putExtra("uid", user.uid);
                startActivity(intent);


            }

        });

        smartRefreshLayout.setOnLoadmoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public View getDefaultView() {
        return findViewById(R.id.default_people_bg);
    }

    @Override
    public void initData() {
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // An empty cursor asks for the first page.
        new Api.WeibaApi().rewardPeopleList(mCallback, type, post_id, "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat_userlist;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        if (hasMore) {
            // with nothing loaded yet there is no last id, so request the first page
            new Api.WeibaApi().rewardPeopleList(mCallback, type , post_id, mDatas.isEmpty() ? "" : getMaxID() + "");
        } else {
            // Passing true reports the load as finished, so the footer stops without a network
            // call.
            smartRefreshLayout.finishLoadmore(true);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isRefresh = true;
        hasMore = true;
        // Requests the first page again; the old rows are cleared in parseJson only once this
        // response brings at least one user.
        new Api.WeibaApi().rewardPeopleList(mCallback, type, post_id, "");
    }

    @Override
    public void executeDataSuccess(ListData<SociaxItem> data) {
        super.executeDataSuccess(data);
    }

    /**
     * 解析数据
     */
    private void parseJson(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.has("user")) {
                JSONArray jarray = json.getJSONArray("user");
                if (jarray.length() < PAGE_COUNT) {
                    hasMore = false;
                }
                // An empty refresh result keeps the current rows on screen.
                if (jarray.length() > 0 && isRefresh) {
                    mDatas.clear();
                    isRefresh = false;
                }
                Gson gson = new Gson();
                ModelRewardUser modelRewardUser;
                for (int i = 0; i < jarray.length(); i++) {
                    // Each array element is turned back into a JSON string and mapped by Gson onto
                    // ModelRewardUser.
                    modelRewardUser = gson.fromJson(String.valueOf(jarray.optJSONObject(i)), ModelRewardUser.class);
                    mDatas.add(modelRewardUser);
                }

                adapter.setData(mDatas);
                adapter.notifyDataSetChanged();
                // The no-data view appears only when nothing at all has been loaded, not when a
                // later page is empty.
                if(mDatas.size() == 0){
                    mEmptyLayout.setErrorType(EmptyLayout.NODATA);
                }
            }
        } catch (JSONException e) {
            // Malformed JSON leaves the list and hasMore unchanged; the spinners were already
            // stopped in onResponse.
            e.printStackTrace();
        }
    }


    /**
     * 上拉加载的id
     */
    public int getMaxID() {
        // Uses the id of the last loaded user as the paging cursor, so it needs a non-empty list;
        // onLoadmore checks this before calling it.
        return mDatas.get(mDatas.size()-1).id;
    }



}
