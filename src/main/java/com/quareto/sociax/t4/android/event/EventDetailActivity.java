/*
 * Shows one event's detail page. It reads an event id from the launching intent, loads the event
 * through the application's event API, and fills a list header with the name, images, a blurred
 * background, place, time, price, members, the HTML description and an optional image list or
 * video, with up to five comments below. Callbacks in the inner presenter post their results to
 * the handler, which stores the detail, requests comments, fills the header and ends the
 * pull-to-refresh. Pull-to-refresh, a return from the apply page and an EventBus comment event all
 * go through doRefresh.
 */
package com.quareto.sociax.t4.android.event;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quareto.sociax.component.CustomTitle;
import com.quareto.sociax.component.LeftAndRightTitle;
import com.quareto.sociax.component.TimeUtils;
import com.quareto.sociax.constant.EventConstant;
import com.quareto.sociax.t4.adapter.AdapterEventBigImageList;
import com.quareto.sociax.t4.adapter.AdapterEventComment;
import com.quareto.sociax.t4.adapter.AdapterEventDetailMemberList;
import com.quareto.sociax.t4.android.Quareto;
import com.quareto.sociax.t4.android.QuaretoAbscractActivity;
import com.quareto.sociax.t4.android.popupwindow.PopupWindowEventMore;
import com.quareto.sociax.t4.android.popupwindow.PopupWindowShowNotify;
import com.quareto.sociax.t4.android.video.ActivityIjkPlayer;
import com.quareto.sociax.t4.android.video.ToastUtils;
import com.quareto.sociax.t4.component.SmallDialog;
import com.quareto.sociax.t4.model.ModelEventDetail;
import com.quareto.sociax.t4.model.ModelEventNotifyComment;
import com.quareto.sociax.t4.model.ModelUser;
import com.quareto.sociax.t4.unit.MyBlurTransfornation;
import com.quareto.sociax.t4.unit.UnitSociax;
import com.quareto.sociax.thinksnsbase.network.ApiHttpClient;
import com.quareto.tschat.map.ActivityLocation;

import java.util.ArrayList;
import java.util.List;

import me.sybebex.www.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The activity is its own click, refresh and load-more listener. It supplies its layout through
 * getLayoutId and its title bar through setCustomTitle, both overriding the parent activity class.
 */
public class EventDetailActivity extends QuaretoAbscractActivity implements
        View.OnClickListener, OnRefreshListener, OnLoadmoreListener {

    /**
     * 事件详情获取成功
     */
    private static final int GET_DETAIL_OK = 401;
    /**
     * 事件评论获取成功
     */
    private static final int GET_REPLY_OK = 402;

    /**
     * Star toggle in the header. The popup's star item calls performClick on it, so both paths
     * share the same handling in onClick.
     */
    private RelativeLayout btn_detail_attention;
    private RelativeLayout btn_detail_comment;

    /**
     * 图片
     */
    private ImageView rl_detail_bg;
    /**
     * 显示评论数
     */
    private TextView tv_detail_comment_count;
    /**
     * 显示关注状态
     */
    private TextView tv_detail_attention;

    private RelativeLayout rlComments;
    private TextView tvComments;
    private RecyclerView rvMembers;
    private RelativeLayout rlMembers;
    /**
     * 显示成员人数
     */
    private TextView tvMembers;

    /**
     * webview显示主题内容标签
     */
    private TextView tvDescShow;
    /**
     * 显示H5网页内容
     */
    private WebView tvDesc;

    private LinearLayout llTopic;
    /**
     * 显示分类
     */
    private TextView tvTopic;

    private RelativeLayout rlPrice;
    /**
     * 显示费用
     */
    private TextView tvPrice;

    private LinearLayout llTime;
    /**
     * 显示时间
     */
    private TextView tvTime;

    private RelativeLayout rlPlace;
    /**
     * 显示地址
     */
    private TextView tvAddress;
    /**
     * 显示城市和区域
     */
    private TextView tvPosition;
    /**
     * 显示发起人
     */
    private TextView tvInitiator;
    /**
     * 显示标题
     */
    private TextView tvLabel;
    /**
     * 显示图片
     */
    private ImageView ivFace;
    /**
     * 显示报名
     */
    private TextView tvApply;
    /**
     * 显示费用字样
     */
    private TextView tv_detail_price_label;

    /**
     * The event id is held as a decimal string. It is read as an int extra, so a launch whose
     * extras lack "eid" ends up with "0".
     */
    protected String eid;
    /**
     * Cleared in onDestroy. The success callbacks check it before posting results to the handler.
     */
    protected boolean actAlive = true;
    protected EventDetailPresenter mPresenter;
    /**
     * Null until the first detail response is handled. The click handlers that read it return
     * early while it is null.
     */
    private ModelEventDetail eventDetail;
    /**
     * Comment page counter, reset to 1 on each refresh.
     */
    protected int mCurrentPage = 1;
    /**
     * Progress dialog shown while a star request is running and dismissed in both star callbacks.
     */
    private SmallDialog dialog;

    //图片列表
    private RecyclerView rv_group_list;
    /**
     * Inflated at most once, when the first detail with an image list arrives. After inflation the
     * stub has no parent, and the code uses that as its already-inflated check.
     */
    private ViewStub stub_image_group;
    private PopupWindowEventMore pup;
    //视频相关
    private ViewStub stub_media;
    private ImageView img_vedio;

    private UnitSociax mUnitSociax;
    protected View headerView;
    protected AdapterEventBigImageList imgAdapter;
    protected AdapterEventComment commentAdapter;
    protected AdapterEventDetailMemberList memberAdapter;
    protected ListView mListView;
    protected SmartRefreshLayout smartRefreshLayout;
    /**
     * Kept as a field so the OK button's anonymous listener can dismiss the window it belongs to.
     */
    private PopupWindow popupWindowShowNotify;


    @Override
    public String getTitleCenter() {
        return getString(R.string.part_event_name) + "详情";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters. initIntentData sets eid before any request, findViews creates the
        // presenter, dialog, popup and header views that initListener wires up, and the
        // auto-refresh in initData needs the refresh listener to be set already.
        initIntentData();
        findViews();
        initListener();
        initData();
        EventBus.getDefault().register(this);
    }

    private void initIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            // A launch without extras fails here at once, since every request is keyed by eid.
            throw new AssertionError("intent no data!");
        }
        // For example, an int extra of 42 becomes the string "42".
        eid = bundle.getInt("eid") + "";
    }

    private void findViews() {
        tvApply = (TextView) findViewById(R.id.tv_detail_apply);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_refresh_layout);
        mListView = (ListView) findViewById(R.id.pull_refresh_list);
        mPresenter = new EventDetailPresenter();
        dialog = new SmallDialog(this, "操作中...");
        pup = new PopupWindowEventMore(this);
        mUnitSociax = new UnitSociax(this);

        // initHeader must run before the member adapter lines, because it assigns rvMembers and
        // every other header widget.
        initListViewAttr();
        initHeader();
        memberAdapter = new AdapterEventDetailMemberList(this, null);
        rvMembers.setAdapter(memberAdapter);
        rvMembers.setLayoutManager(new MyLinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The header is added before setAdapter, which older Android ListView versions require.
        // Passing false for isSelectable keeps the header from acting as a selectable list item.
        mListView.addHeaderView(headerView, null, false);
        commentAdapter = new AdapterEventComment(this, null);
        mListView.setAdapter(commentAdapter);
        // Load-more is switched off, so only pull-to-refresh triggers requests from this layout,
        // even though a load-more listener is registered in initListener.
        smartRefreshLayout.setEnableLoadmore(false);
    }

    protected void initListViewAttr() {
        mListView.setDivider(new ColorDrawable(0x72CCCCCC));
        // The divider height is 0.2dp converted to pixels for this screen's density.
        mListView.setDividerHeight(com.quareto.sociax.thinksnsbase.utils.UnitSociax.dip2px(this, 0.2f));
        mListView.setSelector(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
    }

    private void initListener() {
        //下拉刷新
        smartRefreshLayout.setOnRefreshListener(this);
        //上拉加载
        smartRefreshLayout.setOnLoadmoreListener(this);
        tvApply.setOnClickListener(this);
        btn_detail_attention.setOnClickListener(this);
        btn_detail_comment.setOnClickListener(this);
        rlComments.setOnClickListener(this);
        rlPlace.setOnClickListener(this);
        rlPrice.setOnClickListener(this);
        // The popup's star item reuses the header button's click path, so the null check and the
        // progress dialog in onClick apply to both.
        pup.setStarClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_detail_attention.performClick();
            }
        });
        rlMembers.setOnClickListener(this);
    }

    private void initData() {
        // autoRefresh triggers the refresh listener set in initListener, which calls doRefresh and
        // starts the first detail request.
        smartRefreshLayout.autoRefresh();
    }

    /**
     * 刷新数据
     */
    protected void doRefresh() {
        // Only the detail is requested here; the comment request follows from the handler once the
        // detail message is handled. The page is reset in this same main-thread call, before that
        // message can be processed, so the comment request reads page 1.
        mPresenter.getEventDetail();
        mCurrentPage = 1;
    }

    /**
     * 加载更多评论
     */
    protected void doLoadComments() {
        // The counter is incremented before the request, so the first call after a refresh asks
        // for page 2.
        mCurrentPage++;
        mPresenter.getEventReply(mCurrentPage);
    }

    private void initHeader() {
        // Inflated with a null parent because addHeaderView attaches it later. Every header widget
        // below is looked up in this view, not in the activity layout.
        headerView = LayoutInflater.from(this).inflate(R.layout.header_event_detail, null);
        rl_detail_bg = (ImageView) headerView.findViewById(R.id.rl_detail_bg);
        btn_detail_attention = (RelativeLayout) headerView.findViewById(R.id.btn_detail_attention);
        btn_detail_comment = (RelativeLayout) headerView.findViewById(R.id.btn_detail_comment);
        tv_detail_comment_count = (TextView) headerView.findViewById(R.id.tv_detail_comment_count);
        tv_detail_attention = (TextView) headerView.findViewById(R.id.tv_detail_attention);
        rlComments = (RelativeLayout) headerView.findViewById(R.id.rl_detail_comments);
        tvComments = (TextView) headerView.findViewById(R.id.tv_detail_comments);
        rvMembers = (RecyclerView) headerView.findViewById(R.id.rv_detail_members);
        rlMembers = (RelativeLayout) headerView.findViewById(R.id.rl_detail_members);
        tvMembers = (TextView) headerView.findViewById(R.id.tv_detail_members);
        tvDescShow = (TextView) headerView.findViewById(R.id.tv_detail_desc_show);
        tvDesc = (WebView) headerView.findViewById(R.id.tv_detail_desc);
        llTopic = (LinearLayout) headerView.findViewById(R.id.ll_detail_topic);
        tvTopic = (TextView) headerView.findViewById(R.id.tv_detail_topic);
        rlPrice = (RelativeLayout) headerView.findViewById(R.id.rl_detail_price);
        tvPrice = (TextView) headerView.findViewById(R.id.tv_detail_price);
        llTime = (LinearLayout) headerView.findViewById(R.id.ll_detail_time);
        tvTime = (TextView) headerView.findViewById(R.id.tv_detail_time);
        rlPlace = (RelativeLayout) headerView.findViewById(R.id.rl_detail_place);
        tvAddress = (TextView) headerView.findViewById(R.id.tv_detail_address);
        tvPosition = (TextView) headerView.findViewById(R.id.tv_detail_position);
        tvInitiator = (TextView) headerView.findViewById(R.id.tv_detail_initiator);
        tvLabel = (TextView) headerView.findViewById(R.id.tv_detail_label);
        ivFace = (ImageView) headerView.findViewById(R.id.iv_detail_face);
        tv_detail_price_label = (TextView) headerView.findViewById(R.id.tv_detail_price_label);
        // Both stubs are only looked up here. setWebViewContent inflates them when a detail
        // carries images or a video.
        stub_image_group = (ViewStub) headerView.findViewById(R.id.stub_image_group);
        stub_media = (ViewStub) headerView.findViewById(R.id.stub_media);
    }

    // 设置标题栏
    @Override
    protected CustomTitle setCustomTitle() {
        // Back icon on the left and a more/share icon on the right. getRightListener supplies the
        // click handler for the right icon.
        return new LeftAndRightTitle(this, R.drawable.img_back, R.drawable.icon_share_more);
    }

    @Override
    public View.OnClickListener getRightListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the detail has loaded, tapping the right icon does nothing.
                if (eventDetail != null) {
                    pup.setEventDetial(eventDetail);
                    // The delete listener is set again on each show, so deleting from the popup
                    // calls this activity's presenter.
                    pup.setDeleteListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPresenter.delEvent();
                        }
                    });
                    pup.show(v);
                }
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_event_detail;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //跳转到报名页面
            case R.id.tv_detail_apply: {
                if (eventDetail == null) {
                    break;
                }
                // The start time is in seconds. Multiplying by 1000L makes the comparison with the
                // millisecond clock run in long arithmetic.
                if (eventDetail.getStime() * 1000L > System.currentTimeMillis()) {
                    //活动未开始的提示
                    ToastUtils.showToast("主题邀还未开始,敬请期待");
                } else {
                    Intent intent = new Intent(EventDetailActivity.this, EventApplyActivity.class);
                    intent.putExtra("eid", eid);
                    // Request code 0. onActivityResult checks only the result code and reacts to
                    // RESULT_APPLY_OK.
                    startActivityForResult(intent, 0);
                }
            }
            break;
            //关注主题邀请
            case R.id.btn_detail_attention:
                if (eventDetail != null) {
                    dialog.show();
                    // Passes the current star state. The presenter unstars when it is true and
                    // stars when it is false, and the shared listener sets the new state from the
                    // response.
                    mPresenter.starAct(eventDetail.getStar());
                }
                break;
            // 事件评论
            case R.id.btn_detail_comment:
            // The header comment button and the comments row both open the full comment page. This
            // branch needs only eid, not the loaded detail.
            case R.id.rl_detail_comments: {
                Intent intent = new Intent(this, EventDetailCommentActivity.class);
                intent.putExtra("eid", eid);
                startActivity(intent);
            }
            break;
            case R.id.rl_detail_place: {
                if (eventDetail != null) {
                    Intent intent = new Intent(this, ActivityLocation.class);
                    // Coordinates, address and city are passed straight from the loaded detail to
                    // the location page.
                    intent.putExtra("latitude", eventDetail.getLatitude());
                    intent.putExtra("longitude", eventDetail.getLongitude());
                    intent.putExtra("address", eventDetail.getLocation());
                    intent.putExtra("city", eventDetail.getCity());
                    intent.putExtra("from_event_detail", true);
                    startActivity(intent);
                }
            }
            break;
            case R.id.rl_detail_price:
                if (eventDetail != null) {
                    // The price row reacts only when tips text exists. appendHeaderContent hides
                    // the price label when tips are empty.
                    if (!TextUtils.isEmpty(eventDetail.getTips())) {
                        popupWindowShowNotify = new PopupWindowShowNotify.Builder(this)
                                .setTitle("费用详情")
                                .setContent(eventDetail.getTips())
                                .setOk("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        popupWindowShowNotify.dismiss();
                                    }
                                }).build();
                        // The notice is shown centred over the window's decor view.
                        popupWindowShowNotify.showAtLocation(EventDetailActivity.this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    }

                }
                break;
            case R.id.rl_detail_members: {
                Intent intent = new Intent(this, EventDetailAllMemberActivity.class);
                intent.putExtra("eid", eid);
                startActivity(intent);
            } break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared before unregistering, so callbacks that arrive afterwards and check it stop
        // posting to the handler.
        actAlive = false;
        // Pairs with the register call at the end of onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_APPLY_OK is the apply page's result. For events without audit, the status
        // becomes applied and a full refresh follows. For events with audit, only the local status
        // changes to auditing.
        if (resultCode == EventApplyActivity.RESULT_APPLY_OK) {
            if (EventConstant.ENROLLMENT_NOT_AUDIT.equals(eventDetail.getAudit())) {
                //不需要审核，直接更新状态
                eventDetail.setEnrollment_status(EventConstant.ENROLLMENT_STATUS_APPLIED);
                setApplyState(eventDetail);
                // The full refresh reloads the detail, so the member list and the remaining places
                // reflect the new enrollment.
                doRefresh();
            } else if (EventConstant.ENROLLMENT_AUDIT.equals(eventDetail.getAudit())) {
                //需要审核，更新状态
                eventDetail.setEnrollment_status(EventConstant.ENROLLMENT_STATUS_AUDITING);
                setApplyState(eventDetail);
            }
        }
    }

    /**
     * Created while the activity object is constructed, so it is bound to the main thread's
     * looper. Presenter callbacks post here so the views change on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //主题邀详情
                case GET_DETAIL_OK:
                    // 获取评论
                    mPresenter.getEventReply(mCurrentPage);
                    // The detail is stored before the header is filled, so later clicks and star
                    // updates act on the new object.
                    eventDetail = (ModelEventDetail) msg.obj;
                    appendHeaderContent(eventDetail);
                    break;
                //评论信息
                case GET_REPLY_OK:
                    List<ModelEventNotifyComment> comments = ((ModelExpandComment) msg.obj).getComment();
                    // The header list keeps at most five comments. For example, with 8 comments
                    // the first five are copied into a new ArrayList, so the adapter does not hold
                    // a subList view of the response list.
                    if (comments.size() > 5) {
                        commentAdapter.setHasData();
                        commentAdapter.resetData(new ArrayList<>(comments.subList(0, 5)));
                    } else if (comments.size() > 0) {
                        commentAdapter.setHasData();
                        commentAdapter.resetData(comments);
                    } else {
                        // An empty comment list switches the adapter to its no-data state.
                        commentAdapter.setNoData();
                    }
                    // The count text comes from getCommentCount in the response, not from the
                    // number of rows kept above.
                    tv_detail_comment_count.setText("评论(" + ((ModelExpandComment) msg.obj).getCommentCount() + ")");
                    // The refresh started by doRefresh ends only here, after the comments arrive,
                    // not when the detail arrives.
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadmore();
                    break;
            }
        }
    };

    /**
     * Wraps the event API calls, each keyed by the activity's eid. Results reach the UI either
     * through the handler or by direct view updates in the callbacks.
     */
    private class EventDetailPresenter {

        public void getEventDetail() {
            ((Quareto) getApplicationContext()).getApiEvent().getInfo(eid, new ApiHttpClient.HttpResponseListener() {
                @Override
                public void onSuccess(Object result) {
                    if (actAlive) {
                        // The message carries the raw result, which the handler casts to
                        // ModelEventDetail.
                        handler.sendMessage(handler.obtainMessage(GET_DETAIL_OK, result));
                    }
                }

                @Override
                public void onError(Object result) {
                    // On failure the refresh indicator stops and the result is shown as a toast,
                    // cast to String.
                    smartRefreshLayout.finishRefresh();
                    ToastUtils.showToast((String) result);
                }
            });
        }

        public void getEventReply(int page) {
            ((Quareto) getApplicationContext()).getApiEvent().getMyComment(eid, "0", true, new ApiHttpClient.HttpResponseListener() {
                @Override
                public void onSuccess(Object result) {
                    if (actAlive) {
                        // The handler casts this result to ModelExpandComment.
                        handler.sendMessage(handler.obtainMessage(GET_REPLY_OK, result));
                    }
                }

                @Override
                public void onError(Object result) {
                    if (actAlive) {
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadmore();
                        //不是加载失败时显示无数据，否则提示错误
                        if (!((String) result).equals(getString(R.string.load_fail))) {
                            commentAdapter.setNoData();
                        } else {
                            ToastUtils.showToast((String) result);
                        }
                    }

                }
            });
        }


        /**
         * Shared by star and unStar. A Boolean result is the new star state, which is copied into
         * the detail, the header text and the popup.
         */
        ApiHttpClient.HttpResponseListener starListener = new ApiHttpClient.HttpResponseListener() {
            @Override
            public void onSuccess(Object result) {
                if (result instanceof Boolean) {
                    eventDetail.setStar((Boolean) result);
                    setAttentionState((Boolean) result);
                    if (pup != null) {

                        pup.showFavStatus((Boolean) result);
                    }
                }
                // The dialog is dismissed whether or not the result was a Boolean.
                dialog.dismiss();
            }

            @Override
            public void onError(Object result) {
                dialog.dismiss();
                ToastUtils.showToast((String) result);
            }
        };

        public void starAct(boolean isStar) {
            // True means the event is already starred, so the request unstars it.
            if (isStar) {
                ((Quareto) getApplicationContext()).getApiEvent().unStar(eid, starListener);
            } else {
                ((Quareto) getApplicationContext()).getApiEvent().star(eid, starListener);
            }
        }

        public void delEvent() {
            ((Quareto)getApplicationContext()).getApiEvent().delEvent(eid, new ApiHttpClient.HttpResponseListener() {
                @Override
                public void onSuccess(Object result) {
                    ToastUtils.showToast("删除成功");
                    // The success toast appears before this check. Navigation happens only if the
                    // activity is still alive and the result is true.
                    if (actAlive && (Boolean) result) {
                        Intent intent = new Intent(EventDetailActivity.this, EventActivity.class);
                        // If an EventActivity is already in the task, CLEAR_TOP finishes the
                        // activities above it, this detail page included.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                }

                @Override
                public void onError(Object result) {
                    ToastUtils.showToast((String) result);
                }
            });
        }

    }

    /*
        * 设置关注主题状态
        */
    protected void setAttentionState(boolean isStar) {
        // Only the text changes here. The star state itself lives in eventDetail.
        tv_detail_attention.setText(isStar ? "已关注" : "关注主题邀");
    }

    /**
     * 设置显示界面
     */
    private void appendHeaderContent(final ModelEventDetail detail) {
        tvLabel.setText(detail.getName());
        // One Glide request is used twice: it loads the image unchanged into the face view, then
        // with a blur transformation into the header background.
        DrawableTypeRequest<String> request = Glide
                .with(this)
                .load(detail.getImage());
        request.into(ivFace);
        request.bitmapTransform(new MyBlurTransfornation(this,5,1,0.6f))
                .into(rl_detail_bg);

        // The initiator shown is the user name from the detail's apply user.
        tvInitiator.setText(detail.getApplyUser().getUserName());
        // A null city or area becomes an empty string. For example, city "X" with a null area
        // gives "X ".
        tvPosition.setText((detail.getCity() == null ? "" : detail.getCity()) + " " + (detail.getArea() == null ? "" : detail.getArea()));
        tvAddress.setText(detail.getLocation());
        tvTime.setText(TimeUtils.getTimeTamp(detail.getStime(), detail.getEtime()));
        // The price gets the yuan suffix; a price of 20 shows as "20元".
        tvPrice.setText(detail.getPrice() + "元");
        // The label is hidden when tips are empty, which is the same condition under which the
        // price row ignores clicks.
        if (TextUtils.isEmpty(detail.getTips())) {
            tv_detail_price_label.setVisibility(View.GONE);
        }
        tvTopic.setText(detail.getCate());
        List<ModelUser> joinUsers = detail.getJoinUsers();
        // A null member list is treated as empty, so the count reads "0人" and the adapter is
        // refreshed with an empty list.
        if (joinUsers == null) {
            joinUsers = new ArrayList<>();
        }
        //设置显示人数
        tvMembers.setText(joinUsers.size() + "人");
        //设置webview显示
        setWebViewContent(detail);

        // The star text and the apply button are both set from the newly loaded detail.
        setAttentionState(detail.getStar());
        setApplyState(detail);
        memberAdapter.refreshAll(joinUsers);
    }

    /**
     * 设置显示网页内容
     *
     * @param detail
     */
    public void setWebViewContent(final ModelEventDetail detail) {
        // The event name is HTML-escaped and wrapped in a paragraph. The detail content is
        // appended unescaped, so its markup renders. String.valueOf turns a null name into "null".
        String content = "<p>" + TextUtils.htmlEncode(String.valueOf(detail.getName())) + "</p>" + detail.getContent();
        // Each img tag gets an inline style, so images shrink to the WebView width and keep their
        // aspect ratio.
        content = content.replace("<img", "<img style='max-width:100%;height:auto;'");
        mUnitSociax.appendWebViewContent(tvDesc, content, null);
        if (detail.getImageList() != null) {
            // A stub still having a parent means it has not been inflated yet. The list, the
            // adapter and the layout manager are therefore created only once.
            if (stub_image_group.getParent() != null) {
                stub_image_group.inflate();
                rv_group_list = (RecyclerView) headerView.findViewById(R.id.rv_image_group);
                imgAdapter = new AdapterEventBigImageList(this, null);
                rv_group_list.setAdapter(imgAdapter);
                rv_group_list.setLayoutManager(new MyLinearLayoutManager(this, RecyclerView.VERTICAL, false,false));
            }
            // The image list is handed to the adapter 300 ms later, posted on the list view. Each
            // detail load posts a new reset.
            rv_group_list.postDelayed(new Runnable() {
                @Override
                public void run() {
                    imgAdapter.resetData(detail.getImageList());
                }
            }, 300);
        }
        if (detail.getVideoList() != null && !detail.getVideoList().isEmpty()) {
            // The video block is built only for the first detail that has a video. Later refreshes
            // leave it unchanged.
            if (stub_media.getParent() != null) {
                final ModelEventDetail.ModelVideo video = detail.getVideoList().get(0);
                // The available width is the screen width minus 20dp.
                int screenW = getResources().getDisplayMetrics().widthPixels - UnitSociax.dip2px(this, 20);
                int videoW = UnitSociax.dip2px(this, video.getImage_width());
                int videoH = UnitSociax.dip2px(this, video.getImage_height());
                FrameLayout ll_media = (FrameLayout) stub_media.inflate();
                // The preview image is looked up in the activity window after the stub has been
                // inflated.
                img_vedio = (ImageView) findViewById(R.id.img_vedio);
                // A wide video is scaled down to fit the screen and keeps its ratio, multiplying
                // before dividing to keep integer precision. For example, screenW 1040 with
                // 1600x900 gives a height of 1040*900/1600 = 585 and a width of 1040.
                if (videoW > screenW) {
                    videoH = screenW * videoH / videoW;
                    videoW = screenW;
                }
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) img_vedio.getLayoutParams();
                layoutParams.width = videoW;
                layoutParams.height = videoH;
                img_vedio.setLayoutParams(layoutParams);
                Glide
                        .with(this)
                        .load(video.getImgurl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.image602x338)
                        .into(img_vedio);
                // Tapping the media frame opens the player with the first video's URL and its
                // preview image.
                ll_media.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(v.getContext(), ActivityIjkPlayer.class);
                        intent.putExtra("url", video.getUrl());
                        intent.putExtra("preview_url", video.getImgurl());
                        startActivity(intent);
                    }
                });
            }
        }
    }

    /*
     * 设置按钮状态
     */
    public void setApplyState(ModelEventDetail detail) {
        // The button starts out disabled and gray. Only the "apply now" branch and the "places
        // remaining" branch enable it and restore the normal background.
        tvApply.setEnabled(false);
        tvApply.setBackgroundResource(R.drawable.event_detail_button_gray_bg);
        // The checks run in priority order: ended, then applied, then auditing, then capacity. The
        // end time is in seconds, so it is scaled to milliseconds as a long.
        if ((detail.getEtime() * 1000L) < System.currentTimeMillis()) {
            tvApply.setText(R.string.event_already_end);
        } else if (EventConstant.ENROLLMENT_STATUS_APPLIED.equals(detail.getEnrollment_status())) {
            tvApply.setText(R.string.event_already_applied);
        } else if (EventConstant.ENROLLMENT_STATUS_AUDITING.equals(detail.getEnrollment_status())) {
            tvApply.setText(R.string.event_apply_auditing);
        } else if (!TextUtils.isEmpty(detail.getManNumber()) && !"0".equals(detail.getManNumber())) {
            if (!TextUtils.isEmpty(detail.getRemainder()) && !detail.getRemainder().equals("0")) {
                tvApply.setEnabled(true);
                tvApply.setText(String.format(getString(R.string.event_format_apply_remain), detail.getRemainder()));
                tvApply.setBackgroundResource(R.drawable.event_detail_button_bg);
            } else {
                tvApply.setEnabled(false);
                tvApply.setText(R.string.event_apply_full);

            }
        } else {
            tvApply.setEnabled(true);
            tvApply.setText(R.string.event_apply_now);
            tvApply.setBackgroundResource(R.drawable.event_detail_button_bg);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Both the pull gesture and the autoRefresh in initData arrive here.
        doRefresh();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
    }

    /**
     * Each ModelEventNotifyComment posted on the default EventBus while the activity is registered
     * triggers a full refresh. The comment's own content is not used.
     */
    @Subscribe
    public void refreshComment(ModelEventNotifyComment comment) {
        doRefresh();
    }

}
