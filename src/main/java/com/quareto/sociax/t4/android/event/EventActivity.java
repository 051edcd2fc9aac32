/*
 * Shows a pageable list of events filtered by category, city, date and keyword, plus a second mode
 * that shows a fixed set of recommended events. The filter fields cid, area, time and wd, together
 * with page, are shared state. Each filter change writes them and then calls getList, which sends
 * them all to the event API and fills the adapter. getList stores the server's paging values in
 * nowPage, receivedPage and maxPage, and isMax compares them to stop load-more once the last page
 * has arrived. The category and city popups are only built when their lists come back from the
 * server.
 */
package com.quareto.sociax.t4.android.event;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quareto.sociax.component.CustomTitle;
import com.quareto.sociax.component.LeftAndRightTitle;
import com.quareto.sociax.t4.adapter.EventListAdapter;
import com.quareto.sociax.t4.android.Quareto;
import com.quareto.sociax.t4.android.QuaretoAbscractActivity;
import com.quareto.sociax.t4.android.fragment.FragmentFind;
import com.quareto.sociax.t4.android.popupwindow.EventDateWindow;
import com.quareto.sociax.t4.android.popupwindow.EventMorePopWindow;
import com.quareto.sociax.t4.android.popupwindow.EventPopWindow;
import com.quareto.sociax.t4.android.video.ToastUtils;
import com.quareto.sociax.t4.model.EventCiModel;
import com.quareto.sociax.t4.model.EventCityModel;
import com.quareto.sociax.t4.model.EventListModel;
import com.quareto.sociax.t4.unit.UnitSociax;
import com.quareto.sociax.t4.util.LogUtils;
import com.quareto.sociax.thinksnsbase.activity.widget.EmptyLayout;
import com.quareto.sociax.thinksnsbase.network.ApiHttpClient;
import com.quareto.sociax.thinksnsbase.utils.TintManager;

import java.util.ArrayList;
import java.util.List;

import me.sybebex.www.R;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

/**
 * 发现事件首页
 */
public class EventActivity extends QuaretoAbscractActivity implements View.OnClickListener {

    /**
     * Labels inside the four filter tabs. getList and the popup listeners rewrite them to match
     * the chosen filter or mode.
     */
    private TextView tv_event_category, tv_event_city, tv_event_sort, tv_event_time;
    /**
     * ll_event_all_category serves only as the anchor below which every filter popup drops down.
     */
    private LinearLayout ll_event_category, ll_event_city, ll_event_sort, ll_event_time,
            ll_event_all_category;
    private ImageView iv_back, iv_event_msg, iv_event_more;
    private TextView event_cancel_tv;
    private EditText search_event_et;
    private ListView event_list_lv;
    private EventDateWindow eventDateWindow;
    /**
     * The sort popup is built in initData. The city and category popups stay null until getAreaAll
     * or getCateAll succeeds.
     */
    private EventPopWindow cityEventPop, categoryEventPop, otherEventPop;
    /**
     * Server category list. A popup index i above zero maps to element i - 1, because the popup
     * list begins with an all entry.
     */
    private List<EventCiModel> cateModels;
    private List<EventCityModel> cityModels;
    private List<EventListModel.DataBean> eventTops;
    private EventListModel eventListModel;
    private EventListAdapter adapter;
    /**
     * Holds the same categories as cateModels, collected one by one as they are emitted, and is
     * passed to EventCreateActivity. getCateAll replaces it with a new empty list each time it
     * starts.
     */
    private ArrayList<EventCiModel> categoryList;
    private EventMorePopWindow morePopWindow;


    private String cid = "";// 分类id
    private String area = "";// 城市id
    /**
     * The date picker's value as a decimal string. As with cid, area and wd, an empty value means
     * no filter.
     */
    private String time = "";
    private String wd = "";// 搜索
    /**
     * The value getList sends. The empty string asks for the first page and also skips the isMax
     * guard, which is why refresh and every filter change set it to empty.
     */
    private String page = "";
    /**
     * The last page number the server reported. Load-more increments it before building page.
     */
    private int nowPage;
    /**
     * maxPage starts at 1 and receivedPage at 0, so isMax() is false until a response has been
     * stored.
     */
    private int maxPage = 1;
    private int receivedPage = 0;
    private SmartRefreshLayout smartRefreshLayout;
    private EmptyLayout mEmptyLayout;
    /**
     * Unread comment count from the launching intent. It only drives the badge and is zeroed when
     * the message screen is opened.
     */
    private int mCommentUnread;
    private TextView mTvUnread;

    @Override
    public String getTitleCenter() {
        return getString(R.string.part_event_name);
    }

    @Override
    protected CustomTitle setCustomTitle() {
        return new LeftAndRightTitle(this, R.drawable.img_back, R.drawable.icon_more);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.event_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreateNoTitle(savedInstanceState);
        // SOFT_INPUT_STATE_HIDDEN keeps the keyboard closed at launch even though the search field
        // is on screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // A missing extra gives 0, which hides the unread badge in initView.
        mCommentUnread = getIntent().getIntExtra("unread", 0);
        // initView must run first, because initData starts autoRefresh, whose listener uses the
        // adapter and views created in initView.
        initView();
        initData();
    }

    @Override
    public void finish() {
        // Hides the keyboard tied to the search field before closing, on every path that calls
        // finish, including the back icon.
        UnitSociax.hideSoftKeyboard(this, search_event_et);
        super.finish();
    }

    private void initView() {
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_refresh_layout);
        tv_event_category = (TextView) findViewById(R.id.tv_event_category);
        tv_event_city = (TextView) findViewById(R.id.tv_event_city);
        tv_event_sort = (TextView) findViewById(R.id.tv_event_sort);
        tv_event_time = (TextView) findViewById(R.id.tv_event_time);
        event_cancel_tv = (TextView) findViewById(R.id.event_cancel_tv);
        mEmptyLayout = (EmptyLayout) findViewById(R.id.empty_layout);
        mEmptyLayout.setNoDataContent(getString(R.string.move_no_content));

        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);

        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_event_msg = (ImageView) findViewById(R.id.iv_event_msg);
        iv_event_more = (ImageView) findViewById(R.id.iv_event_more);

        ll_event_category = (LinearLayout) findViewById(R.id.ll_event_category);
        ll_event_city = (LinearLayout) findViewById(R.id.ll_event_city);
        ll_event_sort = (LinearLayout) findViewById(R.id.ll_event_sort);
        ll_event_time = (LinearLayout) findViewById(R.id.ll_event_time);
        ll_event_all_category = (LinearLayout) findViewById(R.id.ll_event_all_category);

        search_event_et = (EditText) findViewById(R.id.search_event_et);
        event_list_lv = (ListView) findViewById(R.id.pull_refresh_list);
        mTvUnread = (TextView) findViewById(R.id.tv_unread);
        iv_back.setOnClickListener(this);
        iv_event_msg.setOnClickListener(this);
        iv_event_more.setOnClickListener(this);

        event_cancel_tv.setOnClickListener(this);
        ll_event_category.setOnClickListener(this);
        ll_event_city.setOnClickListener(this);
        ll_event_sort.setOnClickListener(this);
        ll_event_time.setOnClickListener(this);
        search_event_et.setOnClickListener(this);
        if (mCommentUnread > 0) {
            mTvUnread.setVisibility(View.VISIBLE);
        } else {
            mTvUnread.setVisibility(View.GONE);
        }
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads whichever mode is showing. Clearing page makes getList
                // skip the isMax guard and ask for the first page.
                if (state == LIST_STATE) {
                    page = "";
                    getList();
                } else {
                    page = "";
                    getTopEvent();
                }
            }
        });

        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Only list mode pages. Example: after page 2 of 4, nowPage becomes 3 and page
                // becomes "3". Top mode holds one fixed batch, so load-more just closes the
                // spinner.
                if (state == LIST_STATE) {
                    nowPage++;
                    page = Integer.toString(nowPage);
                    getList();
                } else {
                    smartRefreshLayout.finishLoadmore();
                }
            }
        });

        adapter = new EventListAdapter(this);
        event_list_lv.setAdapter(adapter);
        search_event_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action runs a query, but returning true consumes every editor
                // action the field reports.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    wd = textView.getText().toString();
                    page = "";
                    getList();
                }
                return true;
            }
        });

        event_list_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(EventActivity.this, EventDetailActivity.class);
                // The clicked row's event id is the only data handed to the detail screen.
                intent.putExtra("eid", adapter.getItem(position).getEid());
                startActivity(intent);
            }
        });

        search_event_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field, by typing or by setText(""), drops the keyword and reloads
                // from the first page. Any other text only reveals the cancel button; searching
                // waits for the search action.
                if (TextUtils.isEmpty(search_event_et.getText())) {
                    wd = "";
                    page = "";
                    getList();
                } else {
                    event_cancel_tv.setVisibility(View.VISIBLE);
                }
            }
        });
        // This lets the cancel button also be hidden when the keyboard closes with an empty field.
        setKeyBoardListener();
        // Tints the back, more and message icons with the theme colour.
        TintManager.setTint(R.color.themeColor, iv_back.getDrawable(), iv_event_more.getDrawable(), iv_event_msg.getDrawable());
    }

    private void initData() {
        // Both lookups run alongside the list load. Each popup is built when its answer arrives,
        // so those two tabs do nothing until then.
        getCateAll();
        getAreaAll();
        // autoRefresh fires the refresh listener set in initView, which loads the first list page
        // because state starts as LIST_STATE.
        smartRefreshLayout.autoRefresh();

        List<String> datas = new ArrayList<>();
        datas.add("最新" + getString(R.string.part_event_name));
        datas.add("推荐" + getString(R.string.part_event_name));

        // Sort popup with two entries: index 0 is the latest list and index 1 the recommended set.
        otherEventPop = new EventPopWindow(this, datas, 0, ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        otherEventPop.setDismissDialogListener(new EventPopWindow.DismissListener() {
            @Override
            public void onDismiss(int index) {
                // Latest clears the keyword and paging but keeps cid, area and time. Recommended
                // clears the category and city filters and their labels, then loads the top
                // events.
                if (index == 0) {
                    reset();
                    getList();
                    state = LIST_STATE;
                    tv_event_sort.setText("最新");
                } else {
                    tv_event_city.setText("全国");
                    tv_event_category.setText("全部");
                    cid = "";
                    area = "";
                    getTopEvent();
                    state = TOP_STATE;
                    tv_event_sort.setText("推荐");
                }
            }
        });

        eventDateWindow = new EventDateWindow.Builder(this)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setOnDismissListener(new EventDateWindow.OnDismissListener() {
                    @Override
                    public void onDismiss(long stime) {
                        // The picked date's long value becomes the time filter as a decimal
                        // string, and the list restarts from the first page.
                        time = Long.toString(stime);
                        page = "";
                        getList();
                    }
                })
                .build();

        morePopWindow = new EventMorePopWindow(this, 0, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // FAQI, CANYU and GUANZHU are forwarded unchanged as the ECASE extra to
        // EventCategoryActivity.
        morePopWindow.setEventClick(new EventMorePopWindow.OnEventClick() {
            @Override
            public void onEClick(int eCase) {
                switch (eCase) {
                    // Event creation receives the category list gathered by getCateAll. It is
                    // empty until that call's answer has been processed.
                    case EventMorePopWindow.CHUANGJIAN:
                        LogUtils.logE("CHUANGJIAN");
                        morePopWindow.dismiss();
                        Intent intent = new Intent(EventActivity.this, EventCreateActivity.class);
                        intent.putExtra("category", categoryList);
                        startActivity(intent);
                        break;
                    case EventMorePopWindow.FAQI:
                        LogUtils.logE("FAQI");
                        morePopWindow.dismiss();
                        intent = new Intent(EventActivity.this, EventCategoryActivity.class);
                        intent.putExtra(EventCategoryActivity.ECASE, EventMorePopWindow.FAQI);
                        startActivity(intent);
                        break;
                    case EventMorePopWindow.CANYU:
                        LogUtils.logE("CANYU");
                        morePopWindow.dismiss();
                        intent = new Intent(EventActivity.this, EventCategoryActivity.class);
                        intent.putExtra(EventCategoryActivity.ECASE, EventMorePopWindow.CANYU);
                        startActivity(intent);
                        break;
                    case EventMorePopWindow.GUANZHU:
                        LogUtils.logE("GUANZHU");
                        morePopWindow.dismiss();
                        intent = new Intent(EventActivity.this, EventCategoryActivity.class);
                        intent.putExtra(EventCategoryActivity.ECASE, EventMorePopWindow.GUANZHU);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * state tells refresh and load-more which request to make. getList sets LIST_STATE, and the
     * recommended choice in the sort popup sets TOP_STATE.
     */
    public static final int LIST_STATE = 1;
    public static final int TOP_STATE = 2;
    private int state = LIST_STATE;

    /**
     * 获取推荐的事件
     */
    private void getTopEvent() {
        // Asks the API for 5 recommended events and replaces the adapter data with them. A null
        // parse becomes an empty list, so setDatas always receives a list. Only success finishes
        // the refresh; on error the failure is just logged.
        Quareto.getApplication().getApiEvent().getTopEvent(5, new ApiHttpClient.HttpResponseListener() {
            @Override
            public void onSuccess(Object result) {
                String json = (String) result;
                Gson gson = new Gson();
                eventTops = gson.fromJson(json, new TypeToken<List<EventListModel.DataBean>>() {
                }.getType());
                if (eventTops == null) {
                    eventTops = new ArrayList<>();
                }
                adapter.setDatas(eventTops);
                // page is rebuilt from nowPage, so it keeps the number of the last list page
                // loaded.
                page = Integer.toString(nowPage);
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(Object result) {
                LogUtils.logE("Event getTopEvent " + result);
            }
        });
    }

    /**
     * 获取所有的分类
     */
    private void getCateAll() {
        // Reset before the request, so categories from an earlier call are not added a second
        // time.
        categoryList = new ArrayList<>();
        Quareto.getApplication().getApiEvent().getCateAll(new ApiHttpClient.HttpResponseListener() {
            @Override
            public void onSuccess(Object result) {
                LogUtils.logE("Event getCateAll " + result);

                String json = (String) result;
                // An empty body or the literal text null is turned into an empty JSON array, so
                // the parse yields an empty list.
                if (TextUtils.isEmpty(json) || json.equals("null")) {
                    json = "[]";
                }
                Gson gson = new Gson();
                cateModels = gson.fromJson(json, new TypeToken<List<EventCiModel>>() {
                }.getType());

                if (cateModels == null) {
                    cateModels = new ArrayList<>();
                }

                final List<String> datas = new ArrayList<>();

                // The all entry takes popup index 0, which shifts every server category up by one.
                datas.add("全部");


                // Observable.from emits the list in order and then completes, so categoryList and
                // datas are both filled before onCompleted builds the popup.
                Observable.from(cateModels).subscribe(new Subscriber<EventCiModel>() {
                    @Override
                    public void onCompleted() {
                        categoryEventPop = new EventPopWindow(EventActivity.this, datas, 0, ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        categoryEventPop.setDismissDialogListener(new EventPopWindow.DismissListener() {
                            @Override
                            public void onDismiss(int index) {
                                if (index == 0) {
                                    cid = "";
                                    tv_event_category.setText("全部");
                                } else {
                                    // Example: index 2 picks cateModels.get(1), whose cid and name
                                    // become the filter and the tab label.
                                    cid = Integer.toString(cateModels.get(index - 1).getCid());
                                    tv_event_category.setText(cateModels.get(index - 1).getName());
                                }
                                // Any choice, including all, restarts the list from the first
                                // page.
                                page = "";
                                getList();
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(EventCiModel eventCiModel) {
                        categoryList.add(eventCiModel);
                        datas.add(eventCiModel.getName());
                    }
                });
            }

            @Override
            public void onError(Object result) {
                LogUtils.logE("Event getCateAll " + result);
            }
        });
    }

    /**
     * 获取所有城市
     */
    private void getAreaAll() {
        Quareto.getApplication().getApiEvent().getAreaAll(new ApiHttpClient.HttpResponseListener() {
            @Override
            public void onSuccess(Object result) {
                LogUtils.logE("Event getAreaAll " + result);
                // Unlike getCateAll, the body is parsed as it is. A null result is replaced with
                // an empty list below.
                String json = (String) result;
                Gson gson = new Gson();
                cityModels = gson.fromJson(json, new TypeToken<List<EventCityModel>>() {
                }.getType());
                final List<String> datas = new ArrayList<>();
                // The nationwide entry takes index 0, so city index n maps to cityModels.get(n -
                // 1).
                datas.add("全国");

                if (cityModels == null) {
                    cityModels = new ArrayList<>();
                }

                Observable.from(cityModels).subscribe(new Subscriber<EventCityModel>() {
                    @Override
                    public void onCompleted() {
                        cityEventPop = new EventPopWindow(EventActivity.this, datas, 0, ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        cityEventPop.setDismissDialogListener(new EventPopWindow.DismissListener() {
                            @Override
                            public void onDismiss(int index) {
                                if (index == 0) {
                                    area = "";
                                    tv_event_city.setText("全国");
                                } else {
                                    // The area filter is the city's area_id as a string, and its
                                    // title becomes the tab label.
                                    area = Integer.toString(cityModels.get(index - 1).getArea_id());
                                    tv_event_city.setText(cityModels.get(index - 1).getTitle());
                                }
                                page = "";
                                getList();
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(EventCityModel eventCityModel) {
                        datas.add(eventCityModel.getTitle());
                    }
                });
            }

            @Override
            public void onError(Object result) {
                LogUtils.logE("Event getAreaAll " + result);
            }
        });
    }

    /**
     * 获取事件列表
     */
    private void getList() {
        // The guard only blocks page requests. Once the last page is held, a non-empty page shows
        // the no-more toast. Finishing refresh and load-more is posted to the list view, so it
        // runs on a later main-thread pass after the current listener returns.
        if (isMax() && !page.equals("")) {
            ToastUtils.showToast(getString(R.string.no_more_data));
            event_list_lv.post(new Runnable() {
                @Override
                public void run() {
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadmore();
                }
            });
            return;
        }
        // Every filter, search and page goes to the latest list, so the mode and its label follow.
        state = LIST_STATE;
        tv_event_sort.setText("最新");
        // Hides any earlier no-data view before the new request is sent.
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        Quareto.getApplication().getApiEvent().getList(cid, area, time, wd, page, new ApiHttpClient.HttpResponseListener() {
            @Override
            public void onSuccess(Object result) {


                // Stops both spinners first, whichever one started this request.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                LogUtils.logE("getList" + result.toString());
                String json = (String) result;
                // count stays 0 when the body is not a JSON object or has no count, so such an
                // answer shows the empty state.
                int count = 0;
                try {
                    JSONObject object = new JSONObject(json);
                    count = (int) object.get("count");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Zero results clear the adapter even during load-more, then show the no-data
                // layout and a toast. The paging fields keep their last values.
                if (count == 0) {
                    adapter.clear();
                    mEmptyLayout.setErrorType(EmptyLayout.NODATA);
                    ToastUtils.showToast("暂无相关数据");
                } else {
                    Gson gson = new Gson();
                    eventListModel = gson.fromJson(json, EventListModel.class);
                    if (eventListModel == null) {
                        eventListModel = new EventListModel();
                    }
                    LogUtils.logE("getCount  " + eventListModel.getCount()
                            + "  getTotalRows " + eventListModel.getTotalRows()
                            + "  getTotalPages " + eventListModel.getTotalPages() + "  getNowPage " + eventListModel.getNowPage());
                    // Page 1 replaces the adapter contents through setDatas. Later pages go
                    // through insertDatas.
                    if (eventListModel.getNowPage() > 1) {
                        adapter.insertDatas(eventListModel.getData());
                    } else {
                        adapter.setDatas(eventListModel.getData());
                    }
                    // The server's nowPage and totalPages drive all paging state. With nowPage 2
                    // and totalPages 4, isMax() stays false and load-more asks for page 3. After
                    // page 4 arrives, receivedPage 4 equals maxPage 4 and paging stops.
                    nowPage = eventListModel.getNowPage();
                    page = Integer.toString(nowPage);
                    receivedPage = eventListModel.getNowPage();
                    maxPage = eventListModel.getTotalPages();
                }
            }

            @Override
            public void onError(Object result) {
                // Failure stops both spinners and shows the network toast. The adapter contents
                // are left as they were.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                ToastUtils.showToast(R.string.net_fail);
                LogUtils.logE("getList" + result.toString());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:// 返回
                finish();
                break;
            case R.id.iv_event_more:// 更多
                // Drops the more menu below its own icon.
                morePopWindow.showPopAsDropDown(iv_event_more, 0, 0, Gravity.BOTTOM);
                break;
            case R.id.iv_event_msg:// 消息
                Intent intent = new Intent(this, EventCommentActivity.class);
                startActivity(intent);
                // The badge is cleared only once. FragmentFind is also asked to clear its
                // event-comment unread marker.
                if (mCommentUnread > 0) {
                    mTvUnread.setVisibility(View.GONE);
                    mCommentUnread = 0;
                    FragmentFind.newInstance(0).clearUnreadMsg(FragmentFind.UNREAD_EVENT_COMMENT);
                }
                break;
            case R.id.search_event_et: // edit
                // Tapping into the search field shows the cancel button even before any text is
                // typed.
                event_cancel_tv.setVisibility(View.VISIBLE);
                break;
            case R.id.event_cancel_tv://取消
                // Cancel closes the keyboard, hides itself and empties the field. reset and
                // getList then reload the first page without a keyword, while the category, city
                // and time filters stay.
                UnitSociax.hideSoftKeyboard(this, search_event_et);
                event_cancel_tv.setVisibility(View.GONE);
                search_event_et.setText("");
                reset();
                getList();
                break;
            // The category and city popups exist once their lists have arrived.
            case R.id.ll_event_category: // 分类
                if (categoryEventPop != null) categoryEventPop.showPopAsDropDown(ll_event_all_category, 0, 0, Gravity.BOTTOM);
                break;
            case R.id.ll_event_city://城市
                if (cityEventPop != null) cityEventPop.showPopAsDropDown(ll_event_all_category, 0, 0, Gravity.BOTTOM);
                break;
            case R.id.ll_event_sort://排序
                // The sort and date popups are built in initData, so they exist by the time a tab
                // can be tapped.
                otherEventPop.showPopAsDropDown(ll_event_all_category, 0, 0, Gravity.BOTTOM);
                break;
            case R.id.ll_event_time://日期选择
                eventDateWindow.showPopAsDropDown(ll_event_all_category, 0, 0, Gravity.BOTTOM);
                break;
        }
    }

    /**
     * Only the keyword and paging are reset. cid, area and time filters are kept. maxPage 1
     * against receivedPage 0 makes isMax() false, so the next request is not blocked.
     */
    public void reset() {
        wd = "";
        page = "";
        maxPage = 1;
        receivedPage = 0;
    }

    /**
     * Example: with totalPages 3 and page 3 received, maxPage 3 equals receivedPage 3 and this
     * returns true. After a response with nowPage 2 of 3, it returns false.
     */
    public boolean isMax() {
        return maxPage == receivedPage;
    }

    /**
     * Watches every layout pass of the root view to detect the soft keyboard closing, since no
     * direct keyboard callback is used.
     */
    private void setKeyBoardListener() {
        final View activityRootView = findViewById(R.id.ll_parent);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        getWindow().getDecorView()
                                .getWindowVisibleDisplayFrame(r);
                        int screenHeight = com.quareto.sociax.thinksnsbase.utils.UnitSociax.getWindowHeight(EventActivity.this);
                        // The visible frame shrinks while the keyboard is open. Example: screen
                        // 1920 and visible height 1100 give a difference of 820, which exceeds
                        // 640, so the keyboard counts as shown.
                        int heightDifference = screenHeight - (r.bottom - r.top);
                        // keyboard is considered hidden when less than a third of the screen is covered
                        boolean keyboardShown = heightDifference > (screenHeight / 3);
                        // When the keyboard has closed and the field is empty, the cancel button
                        // is hidden. With text present it stays, so the text can still be cleared.
                        if (!keyboardShown && TextUtils.isEmpty(search_event_et.getText())) {
                            event_cancel_tv.setVisibility(View.GONE);
                        }
                    }
                });
    }
}
