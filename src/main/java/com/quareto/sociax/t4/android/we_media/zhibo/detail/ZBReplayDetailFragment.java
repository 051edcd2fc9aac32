/*
 * Shows the detail screen of a live replay: a header with the author, title, video thumbnail,
 * reward and like data, above a paged list of comments, with a bottom bar for commenting, liking
 * and emoji input. Data is requested by vid through ZBReplyDetailPresenter, which calls back the
 * contract methods here. setHeadData stores the ReplayDetail, and later like, reward and comment
 * results edit that object and the comment list locally before re-rendering. The header is a
 * separately inflated view added to a HeaderAndFooterWrapper, so wrapper positions are one ahead
 * of comment indexes. Most actions do nothing until setHeadData has stored the detail.
 */
package com.quareto.sociax.t4.android.we_media.zhibo.detail;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.quareto.sociax.modle.ReplayDetail;
import com.quareto.sociax.t4.android.Quareto;
import com.quareto.sociax.t4.android.findpeople.ActivitySearchUser;
import com.quareto.sociax.t4.android.popupwindow.PopupWindowListDialog;
import com.quareto.sociax.t4.android.popupwindow.PopupWindowShare;
import com.quareto.sociax.t4.android.popupwindow.RewardPopupDialog;
import com.quareto.sociax.t4.android.video.ToastUtils;
import com.quareto.sociax.t4.android.we_media.main.ActivityWeMedia;
import com.quareto.sociax.t4.component.GlideCircleTransform;
import com.quareto.sociax.t4.model.ModelCommentV2;
import com.quareto.sociax.t4.model.ModelDigUserV2;
import com.quareto.sociax.t4.model.ModelRewardUser;
import com.quareto.sociax.t4.model.ModelUser;
import com.quareto.sociax.t4.unit.DynamicInflateForWeibo;
import com.quareto.sociax.t4.unit.UiUtils;
import com.quareto.sociax.t4.unit.UnitSociax;
import com.quareto.sociax.thinksnsbase.activity.widget.EmptyLayout;
import com.quareto.sociax.thinksnsbase.activity.widget.ListFaceView;
import com.quareto.sociax.thinksnsbase.base.BaseFragment;
import com.quareto.sociax.thinksnsbase.exception.TimeIsOutFriendly;
import com.quareto.sociax.thinksnsbase.utils.TimeHelper;
import com.quareto.sociax.unit.SociaxUIUtils;
import com.evratix.zhibolibrary.model.entity.Icon;
import com.evratix.zhibolibrary.model.entity.SearchResult;
import com.evratix.zhibolibrary.model.entity.ShareContent;
import com.evratix.zhibolibrary.model.entity.UserInfo;
import com.evratix.zhibolibrary.model.entity.Video;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

import me.sybebex.www.R;

/**
 * initData passes vid to the presenter, so initIntentData must have read the arguments before the
 * first load is requested.
 */
public class ZBReplayDetailFragment extends BaseFragment implements ZBReplayContract.View {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_title_center)
    ImageView mIvHead;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.stub_uname_adn)
    ViewStub mStubGroup;
    /**
     * These header views are not bound by ButterKnife. initHeadView assigns them from the inflated
     * header layout, and initListener attaches listeners to several of them, so initHeadView has
     * to run first.
     */
    TextView mTvName;
    TextView mTvTime;
    TextView mTvContent;
    ImageView mIvVideo;
    TextView mTvLocation;
    TextView mTvReward;
    TextView mTvRewardDetail;
    LinearLayout mLlRewardUser;
    LinearLayout mLlDigContainer;
    LinearLayout mLlDigUser;
    @BindView(R.id.iv_dig)
    ImageView mIvDig;
    TextView mTvDigCount;
    TextView mTvCommentCount;

    @BindView(R.id.img_face)
    ImageView mIvFace;
    @BindView(R.id.et_comment)
    EditText mEtComment;
    @BindView(R.id.face_view)
    ListFaceView mListFaceView;

    @BindView(R.id.pull_refresh_list)
    RecyclerView mRvComment;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.error_layout)
    EmptyLayout mEmptyLayout;


    /**
     * Created in initPresenter. Every fetch, like, comment and delete goes through it, and it is
     * released in onDestroy after the fragment's own teardown.
     */
    ZBReplyDetailPresenter mPresenter;
    /**
     * This is the same list given to the adapter's constructor. The fragment changes it in place
     * and then notifies the wrapper, not the inner adapter, so header offsets stay correct.
     */
    private List<ModelCommentV2> mCommentList;
    /**
     * Read from the "vid" argument. It stays null when the fragment has no arguments, and it is
     * sent unchanged with every detail request.
     */
    private String vid;
    private PopupWindowShare mWindowShare;
    /**
     * Null until the presenter delivers the first detail. Click handlers check for null before
     * using it, and the like and reward handlers change its counters in place.
     */
    private ReplayDetail mReplayDetail;
    ZBReplyCommentAdapter mCommentAdapter;
    HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    /**
     * Kept as a field so the item click listener can dismiss the same dialog it belongs to.
     */
    private PopupWindowListDialog.Builder builder = null;
    /**
     * Set when the user picks the reply option on someone else's comment, and cleared by
     * hideSoftware after a successful send. While it is set, sends are formatted as replies.
     */
    private ModelCommentV2 mReplyComment;
    @BindView(R.id.btn_send_comment)
    Button mBtnSendComment;
    View mViewHead;

    /**
     * Turns the send button blue and clickable for any non-empty text, and gray and unclickable
     * otherwise. Whitespace-only text still counts as non-empty here; the trim happens at send
     * time.
     */
    private TextWatcher commentTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
                mBtnSendComment.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.roundbackground_blue_chat_item));
                mBtnSendComment.setClickable(true);
            } else {
                mBtnSendComment.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.roundbackground_gray_chat_item));
                mBtnSendComment.setClickable(false);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zb_reply_detail;
    }

    @Override
    protected void initIntentData() {
        super.initIntentData();
        // Without arguments vid stays null, and it is still passed to the presenter in initData.
        if (getArguments() != null) {
            vid = getArguments().getString("vid");
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ZBReplyDetailPresenter(getActivity(), this);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Connects the emoji grid to the comment field so picked faces are inserted into its text.
        mListFaceView.initSmileView(mEtComment);
        mCommentList = new ArrayList<>();
        mRvComment.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mCommentAdapter = new ZBReplyCommentAdapter(getActivity(), mCommentList);
        // The header must be added to the wrapper before the wrapper is set on the RecyclerView.
        // From then on, position 0 is the header and comment i sits at position i + 1.
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(mCommentAdapter);
        initHeadView();
        mHeaderAndFooterWrapper.addHeaderView(mViewHead);
        mRvComment.setAdapter(mHeaderAndFooterWrapper);
    }

    @Override
    protected void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Paging uses the adapter's max id as a cursor, so each load-more asks for
                // comments after the last one already loaded.
                mPresenter.getReplyDetail(vid, mCommentAdapter.getMaxId());
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A cursor of 0 asks for the first page. setCommentList then treats the result as
                // a refresh and replaces the list.
                mPresenter.getReplyDetail(vid, 0);
            }
        });
        mCommentAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Subtracting 1 removes the header offset. For example, a tap on position 1 opens
                // the options for mCommentList index 0. The null check covers the null entry that
                // setCommentList inserts for an empty first page.
                ModelCommentV2 modelCommentV2 = mCommentAdapter.getItem(position - 1);
                if (modelCommentV2 == null)
                    return;
                getItemOptions(modelCommentV2);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mTvReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mReplayDetail != null) {
                    // Rewarding your own replay is refused with a toast. setHeadData also grays
                    // this button for the owner.
                    if (mReplayDetail.uid == Quareto.getMy().getUid()) {
                        ToastUtils.showToast(R.string.toast_cant_reward_self);
                    } else {
                        final RewardPopupDialog dialog = new RewardPopupDialog(v.getContext());
                        // The reward is tied to the "playback" post type, the replay id and the
                        // owner's uid, all passed as strings.
                        dialog.setSubmitParams("playback", String.valueOf(mReplayDetail.id), String.valueOf(mReplayDetail.uid));
                        dialog.setOnRewardStatusListener(new RewardPopupDialog.OnRewardStatusListener() {
                            @Override
                            public void onSuccessed(String total_user, String my_gratuity, String gratuity_money) {
                                ModelUser user = Quareto.getMy();
                                ModelRewardUser rewardUser = new ModelRewardUser();
                                ModelRewardUser.Avatar avatar = new ModelRewardUser.Avatar();
                                avatar.avatar_middle = user.getFace();
                                rewardUser.avatar = avatar;
                                if (user.getUserApprove() != null && user.getUserApprove().getApprove() != null) {
                                    rewardUser.user_group = user.getUserApprove().getApprove();
                                }
                                rewardUser.uid = user.getUid();
                                rewardUser.uname = user.getUserName();
                                rewardUser.ctime = System.currentTimeMillis();
                                List<ModelRewardUser> listData = mReplayDetail.gratuity.user;
                                // A replay with no rewards yet may come without the list.
                                if (listData == null) mReplayDetail.gratuity.user = listData = new ArrayList<>();
                                boolean selfReward = false;
                                // Scans the whole list so a user who rewards a second time is not
                                // shown twice. Only first-time rewarders are inserted at the
                                // front.
                                for (int i = 0; i < listData.size(); i++) {
                                    if (listData.get(i).uid == Quareto.getMy().getUid()) selfReward = true;
                                }
                                if (!selfReward)
                                    mReplayDetail.gratuity.user.add(0, rewardUser);
                                // Integer.parseInt throws NumberFormatException if total_user is
                                // not a plain integer. In that case the count, money and redraw
                                // after this line are skipped.
                                mReplayDetail.gratuity.people = Integer.parseInt(total_user);
                                mReplayDetail.gratuity.money = gratuity_money;
                                setRewardInfo();
                                dialog.dismiss();
                            }

                            @Override
                            public void onFailed() {

                            }
                        });
                        dialog.show();
                    }
                }

            }
        });
        mEtComment.addTextChangedListener(commentTextWatcher);

        mEtComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Focusing the field switches the bar to edit mode: face and send are shown and
                // the like button is hidden. Losing focus hides only the face icon, and
                // hideSoftware restores the rest.
                if (hasFocus) {
                    mIvFace.setVisibility(View.VISIBLE);
                    mBtnSendComment.setVisibility(View.VISIBLE);
                    mIvDig.setVisibility(View.GONE);
                } else
                    mIvFace.setVisibility(View.GONE);
            }
        });
        mEtComment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // If the emoji panel is open, touching the field closes it, resets the icon and
                // brings the keyboard back.
                if (mListFaceView.getVisibility() == View.VISIBLE) {
                    mListFaceView.setVisibility(View.GONE);
                    mIvFace.setImageResource(R.drawable.face_bar);
                    UnitSociax.showSoftKeyboard(view.getContext(), mEtComment);
                }
                // Returning false lets the EditText still handle the touch, for example to place
                // the cursor and take focus.
                return false;
            }
        });
        mIvVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a SearchResult from the detail's video icon, vid, owner and location so
                // the presenter can start playback with the same entity types the video library
                // uses.
                if (mReplayDetail != null) {
                    Video video = new Video();
                    Icon icon = new Icon();
                    icon.origin = mReplayDetail.video_icon;
                    video.video_icon = icon;
                    video.vid = mReplayDetail.vid;

                    UserInfo userInfo = new UserInfo();
                    userInfo.usid = mReplayDetail.usid;
                    userInfo.uname = mReplayDetail.user_info.uname;
                    userInfo.uid = String.valueOf(mReplayDetail.uid);
                    userInfo.location = mReplayDetail.video_location;
                    Icon avatarIcon = new Icon();
                    avatarIcon.origin = mReplayDetail.user_info.avatar.avatar_middle;
                    userInfo.avatar = avatarIcon;
                    SearchResult searchResult = new SearchResult();
                    searchResult.video = video;
                    searchResult.user = userInfo;

                    mPresenter.startVideo(getActivity(), searchResult);
                }
            }
        });
        mTvDigCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing to list before the detail has loaded.
                if (mReplayDetail == null) return;
                Intent intent = new Intent(getContext(), ActivitySearchUser.class);
                // Type 400 with dig_type "live" and the replay id as weibo_id makes
                // ActivitySearchUser list the users who liked this replay.
                intent.putExtra("type", 400);
                intent.putExtra("title", "点赞列表");
                intent.putExtra("dig_type", "live");
                intent.putExtra("weibo_id", mReplayDetail.id);
                startActivity(intent);
            }
        });
        mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying from the error layout repeats a first-page request, the same as a
                // pull-to-refresh.
                mPresenter.getReplyDetail(vid, 0);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.btn_send_comment, R.id.iv_share, R.id.iv_dig, R.id.iv_title_center, R.id.img_face})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_face:
                // Toggles between the emoji panel and the keyboard. The icon always shows what the
                // next tap will switch to: face_bar while the keyboard is in use, key_bar while
                // the panel is open.
                if (mListFaceView.getVisibility() == View.VISIBLE) {
                    SociaxUIUtils.showSoftKeyboard(getContext(), mEtComment);
                    mIvFace.setImageResource(R.drawable.face_bar);
                    mListFaceView.setVisibility(View.GONE);
                } else {
                    SociaxUIUtils.hideSoftKeyboard(getContext(), mEtComment);
                    mIvFace.setImageResource(R.drawable.key_bar);
                    mListFaceView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_send_comment:
                if (mReplayDetail != null) {
                    // Disabling the button blocks a second send while the request is in flight.
                    // handDoComment is the only place that enables it again.
                    mBtnSendComment.setEnabled(false);
                    String content = String.valueOf(mEtComment.getText()).trim();
                    // A fresh comment is sent each time. With a reply target, the text is wrapped
                    // in the reply format with that user's name, and the new comment carries the
                    // target's id and user until the presenter fills in its own. The button stays
                    // disabled until handDoComment re-enables it, whatever the result.
                    ModelCommentV2 comment = new ModelCommentV2();
                    if (mReplyComment != null) {
                        content = String.format(getString(R.string.format_reply_comment), mReplyComment.user_info.uname, content);
                        comment.comment_id = mReplyComment.comment_id;
                        comment.user_info = mReplyComment.user_info;
                    }
                    comment.content = content;
                    mPresenter.doComment(mReplayDetail.id, comment);
                }
                break;
            case R.id.iv_back:
                // Back simply finishes the host activity.
                getActivity().finish();
                break;
            case R.id.iv_share:
                if (mReplayDetail != null) {
                    showSharePopup();
                }
                break;
            case R.id.iv_dig:
                if (mReplayDetail != null) {
                    // The current is_digg is sent with the request, and handleDig gets it back as
                    // digState to decide whether to add or remove the like locally.
                    mPresenter.doDig(String.valueOf(mReplayDetail.id), mReplayDetail.is_digg);
                }
                break;
            case R.id.iv_title_center:
                if (mReplayDetail != null) {
                    Intent intent = new Intent(view.getContext(), ActivityWeMedia.class);
                    // The avatar in the title bar opens the owner's media home page, keyed by the
                    // owner's uid.
                    intent.putExtra("uid", mReplayDetail.user_info.uid);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void initData() {
        // The first load always starts from cursor 0, so setCommentList receives it as a refresh.
        mPresenter.getReplyDetail(vid, 0);
    }

    private void initHeadView() {
        // The header is inflated without a parent, so its root gets no layout params from the XML.
        // Sizes are set explicitly below where needed.
        mViewHead = LayoutInflater.from(getActivity()).inflate(R.layout.head_zb_replay_video_detail, null);
        mTvName = (TextView) mViewHead.findViewById(R.id.tv_weibo_user_name);
        mTvTime = (TextView) mViewHead.findViewById(R.id.tv_weibo_ctime);
        mTvContent = (TextView) mViewHead.findViewById(R.id.tv_weibo_content);
        mIvVideo = (ImageView) mViewHead.findViewById(R.id.img_vedio);
        mTvLocation = (TextView) mViewHead.findViewById(R.id.tv_get_my_location);
        mTvReward = (TextView) mViewHead.findViewById(R.id.tv_reward);
        mTvRewardDetail = (TextView) mViewHead.findViewById(R.id.tv_reward_detail);
        mLlRewardUser = (LinearLayout) mViewHead.findViewById(R.id.ll_reward_user_list);
        mLlDigContainer = (LinearLayout) mViewHead.findViewById(R.id.ll_digg_users);
        mLlDigUser = (LinearLayout) mViewHead.findViewById(R.id.ll_digglist);
        mTvDigCount = (TextView) mViewHead.findViewById(R.id.tv_weibo_diggcount);
        mTvCommentCount = (TextView) mViewHead.findViewById(R.id.tv_all_comment);

        View layoutMedia = mViewHead.findViewById(R.id.layout_video);
        int width = UnitSociax.getWindowWidth(getActivity());
        // The video box uses a 16:9 height taken from the screen width minus 20dp. Integer
        // division runs before the multiply: a 1080px screen at density 3 gives (1080 - 60) / 16 *
        // 9 = 63 * 9 = 567px.
        int imgHeight = (width - UnitSociax.dip2px(getActivity(), 20)) / 16 * 9;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, imgHeight);
        layoutMedia.setLayoutParams(params);
        int sidePadding = UnitSociax.dip2px(getContext(), 12);
        layoutMedia.setPadding(sidePadding, UnitSociax.dip2px(getContext(), 10), sidePadding, 0);
    }

    @Override
    public void showLoding() {

    }

    @Override
    public void hideLoding() {
        // Hiding the EmptyLayout reveals the loaded content underneath.
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void setHeadData(ReplayDetail replayDetail) {
        // The detail is stored before anything else because setDigUser and setRewardInfo, called
        // at the end, read mReplayDetail rather than the parameter.
        this.mReplayDetail = replayDetail;
        UiUtils.loadImage(getContext(), new GlideCircleTransform(getContext()), mIvHead, replayDetail.user_info.avatar.avatar_middle, R.drawable.default_user);
        String uname;
        // A non-empty remark is shown in place of the real username.
        if (TextUtils.isEmpty(replayDetail.user_info.remark)) {
            uname = replayDetail.user_info.uname;
        } else {
            uname = replayDetail.user_info.remark;
        }
        // Only the first user group badge is inflated into the stub next to the name.
        if (mReplayDetail.user_info.user_group != null && !mReplayDetail.user_info.user_group.isEmpty())
            DynamicInflateForWeibo.addUserGroup(getContext(), mStubGroup, mReplayDetail.user_info.user_group.get(0));

        mTvName.setText(uname);
        try {
            // create_time is cast to int for TimeHelper. If it throws TimeIsOutFriendly, the stack
            // trace is printed and the time text is left unset.
            mTvTime.setText(TimeHelper.friendlyTime((int) replayDetail.create_time));
        } catch (TimeIsOutFriendly timeIsOutFriendly) {
            timeIsOutFriendly.printStackTrace();
        }
        mTvContent.setText(replayDetail.video_title);
        UiUtils.loadImage(getActivity(), mIvVideo, replayDetail.video_icon, 0);
        if (!TextUtils.isEmpty(replayDetail.video_location)) {
            mTvLocation.setText(replayDetail.video_location);
        } else {
            mTvLocation.setVisibility(View.GONE);
        }
        // The reward button is drawn gray for the viewer's own replay, matching the refusal in the
        // reward click handler.
        if (replayDetail.uid == Quareto.getMy().getUid()) {
            mTvReward.setBackgroundResource(R.drawable.reward_txt_bg_gray);
        } else {
            mTvReward.setBackgroundResource(R.drawable.reward_txt_bg);
        }

        // This raw money value is shown only briefly, because setRewardInfo below replaces the
        // text with the formatted count and total.
        mTvRewardDetail.setText(String.valueOf(replayDetail.gratuity.money));
        mTvCommentCount.setText("评论 " + String.valueOf(replayDetail.reply_count));
        setDigUser(replayDetail.digg_info);
        setRewardInfo();
    }

    @Override
    public void setCommentList(List<ModelCommentV2> commentList, boolean isLoadMore) {
        // A null result is treated as an empty batch.
        if (commentList == null) {
            commentList = new ArrayList<>();
        }

        // On a refresh the list is cleared and load-more is turned back on. An empty first page
        // becomes a single null entry, so the adapter still has one row; for example, 0 comments
        // gives [null].
        if (!isLoadMore) {
            mSmartRefreshLayout.setEnableLoadmore(true);
            mCommentList.clear();
            if (commentList.isEmpty()) {
                commentList.add(null);
            }
        }
        // A batch of fewer than 10 is taken as the last page and turns load-more off. The [null]
        // placeholder has size 1, so it also turns load-more off.
        if (commentList != null && commentList.size() < 10) {
            mSmartRefreshLayout.setEnableLoadmore(false);
        }
        // This return is reached only on an empty load-more batch, which leaves the list
        // unchanged.
        if (commentList == null || commentList.isEmpty()) {
            return;
        }
        mCommentList.addAll(commentList);
        // The wrapper is notified, not the inner adapter, so the header position is included in
        // the refresh.
        mHeaderAndFooterWrapper.notifyDataSetChanged();
    }

    @Override
    public void finishRefreshAndLoadMore() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishLoadmore();
            mSmartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void handleDig(int status, String msg, int digState) {
        ToastUtils.showToast(msg);
        // Only a status of 1 changes local state. Any other status only shows the toast with the
        // server's message.
        if (status == 1) {
            ModelDigUserV2 user = new ModelDigUserV2();
            ModelUser userMy = Quareto.getMy();
            user.uid = userMy.getUid();
            // digState is the is_digg value sent with the request. A value of 1 means the user had
            // already liked the replay, so the like is removed.
            if (digState == 1) {
                // 删除赞
                mReplayDetail.is_digg = 0;
                mReplayDetail.diggs--;
                // Removal passes a new object that holds only the current user's uid.
                mCommentList.remove(user);
                mReplayDetail.digg_info.remove(user);
            } else {
                // 添加赞
                mReplayDetail.is_digg = 1;
                mReplayDetail.diggs++;
                user.avatar = userMy.getFace();
                user.uname = userMy.getUserName();
                // ctime is stored in seconds here, unlike the reward entry built in the reward
                // handler, which uses milliseconds.
                user.ctime = System.currentTimeMillis() / 1000;
                if (userMy.getUserApprove() != null && userMy.getUserApprove().getApprove() != null) {
                    user.user_group = userMy.getUserApprove().getApprove();
                }
                // A replay with no likes yet may arrive with a null digg_info, so the list is
                // created before the user is appended.
                if (mReplayDetail.digg_info == null)
                    mReplayDetail.digg_info = new ArrayList<>();
                mReplayDetail.digg_info.add(user);
            }

            // Redraws the count text, the like icon and the avatar row from the updated detail.
            setDigUser(mReplayDetail.digg_info);
        }
    }

    @Override
    public void handDoComment(int status, String msg, ModelCommentV2 commentV2) {
        // The button is re-enabled for every result, failures included, so a failed send can be
        // retried.
        mBtnSendComment.setEnabled(true);
        ToastUtils.showToast(msg);
        if (status == 1) {
            // On success the input bar is reset, which also clears the reply target, and the new
            // comment goes to the top of the list.
            hideSoftware();
            // 添加评论
            mCommentList.add(0, commentV2);
            mHeaderAndFooterWrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void handDeleteComment(int status, String msg, ModelCommentV2 commentV2) {
        ToastUtils.showToast(msg);
        if (status == 1) {
            // Deletes from the local list using the same comment object the options dialog passed
            // to the presenter.
            mCommentList.remove(commentV2);
            mHeaderAndFooterWrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void requestDetailFailure(int status, String msg) {
        // Only shows the message. The EmptyLayout and the refresh state are left as they are.
        ToastUtils.showToast(msg);
    }

    private void setDigUser(List<ModelDigUserV2> users) {
        // The count shows "N人喜欢了" from diggs, and the icon turns blue while is_digg is 1.
        mTvDigCount.setText(String.valueOf(mReplayDetail.diggs) + "人喜欢了");
        if (mReplayDetail.is_digg == 1) {
            mIvDig.setImageResource(R.drawable.ic_share_detail_like_blue);
        } else {
            mIvDig.setImageResource(R.drawable.ic_share_detail_like);
        }
        // With no likers the whole liker row is hidden and no avatars are built.
        if (users == null || users.isEmpty()) {
            mLlDigContainer.setVisibility(View.GONE);
            return;
        }
        mLlDigContainer.setVisibility(View.VISIBLE);
        appendDigUsers(users);
    }

    private void setRewardInfo() {
        // Builds "N人奖励，共M闪特币" with N and M colored. For example, 3 people and "12" give
        // "3人奖励，共12闪特币".
        String count = String.valueOf(mReplayDetail.gratuity.people);
        String money = mReplayDetail.gratuity.money;
        SpannableStringBuilder countSpan = new SpannableStringBuilder(count);
        countSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#f36d48")),
                0, countSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder moneySpan = new SpannableStringBuilder(money);
        moneySpan.setSpan(new ForegroundColorSpan(Color.parseColor("#f36d48")),
                0, moneySpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 1788人奖励，共708闪特币
        mTvRewardDetail.setText(countSpan);
        mTvRewardDetail.append("人奖励，共");
        mTvRewardDetail.append(moneySpan);
        mTvRewardDetail.append("闪特币");
        // The reward avatar row is shown only when the list has entries. An empty list leaves the
        // row's current visibility unchanged.
        if (mReplayDetail.gratuity.user != null && mReplayDetail.gratuity.user.size() > 0) {
            List<ModelRewardUser> rewardUsers = mReplayDetail.gratuity.user;
            mLlRewardUser.setVisibility(View.VISIBLE);
            appendRewardUser(mLlRewardUser, rewardUsers);
        }
    }

    private void appendRewardUser(LinearLayout ll_reward_user_list, List<ModelRewardUser> rewardUsers) {
        // Clearing first lets a redraw after a new reward replace the row instead of adding to it.
        ll_reward_user_list.removeAllViews();
        // num is how many 25dp slots fit in the screen width minus 100dp. On a 360dp-wide screen
        // this is (360 - 100) / 25 = 10 slots.
        final int num = (UnitSociax.getWindowWidth(ll_reward_user_list.getContext()) - UnitSociax.dip2px(ll_reward_user_list.getContext(), 100)) / UnitSociax.dip2px(ll_reward_user_list.getContext(), 25);
        if (rewardUsers != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UnitSociax.dip2px(ll_reward_user_list.getContext(), 20), UnitSociax.dip2px(ll_reward_user_list.getContext(), 20));
            params.setMargins(0, 0, SociaxUIUtils.dip2px(ll_reward_user_list.getContext(), 5), 0);
            LayoutInflater inflater = LayoutInflater.from(ll_reward_user_list.getContext());
            GlideCircleTransform circleTransform = new GlideCircleTransform(ll_reward_user_list.getContext());
            // At most num - 1 avatars are drawn, leaving one slot for the arrow. In the 10-slot
            // example, at most 9 avatars appear even if more users rewarded.
            for (int i = 0; i < rewardUsers.size() && i < num - 1; i++) {
                View headContent = inflater.inflate(R.layout.view_head_reward, null, false);
                ImageView ivHead = (ImageView) headContent.findViewById(R.id.iv_head);
                ImageView ivGroup = (ImageView) headContent.findViewById(R.id.iv_user_group);
                headContent.setLayoutParams(params);
                final ModelRewardUser user = rewardUsers.get(i);
                UiUtils.loadImage(ll_reward_user_list.getContext(), circleTransform, ivHead, user.avatar.avatar_middle, R.drawable.default_user);
                List<String> approve = user.user_group;
                if (approve != null && !approve.isEmpty())
                    UiUtils.loadImage(ll_reward_user_list.getContext(), circleTransform, ivGroup, approve.get(0), 0);
                // The uid is stored as a view tag and read back on click through Integer.parseInt.
                headContent.setTag(R.id.tag_user, user.uid);
                headContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Other users' home pages with space_privacy 1 are blocked with a toast.
                        // Your own page always opens.
                        if (Quareto.getMy().getUid() != user.uid && 1 == user.space_privacy) {
                            ToastUtils.showToast(R.string.tip_no_oauth_to_other_home);
                            return;
                        }
                        Intent intent = new Intent(v.getContext(), ActivityWeMedia.class);
                        intent.putExtra("uid", Integer.parseInt(v.getTag(R.id.tag_user).toString()));
                        v.getContext().startActivity(intent);
                    }
                });
                ll_reward_user_list.addView(headContent);
            }
            // The arrow is appended after the avatars and opens the full reward list for this
            // replay's "playback" post.
            LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(UnitSociax.dip2px(ll_reward_user_list.getContext(), 20), UnitSociax.dip2px(ll_reward_user_list.getContext(), 20));
            ImageView ivArrow = new ImageView(ll_reward_user_list.getContext());
            ivArrow.setLayoutParams(arrowParams);
            ivArrow.setImageDrawable(ll_reward_user_list.getResources().getDrawable(R.drawable.arrow));
            ivArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), ActivitySearchUser.class);
                    intent.putExtra("type", ActivitySearchUser.TYPE_REWARD);
                    intent.putExtra("title", "奖励列表");
                    intent.putExtra("post_type", "playback");
                    intent.putExtra("post_id", String.valueOf(mReplayDetail.id));
                    startActivity(intent);
                }
            });
            ll_reward_user_list.addView(ivArrow);
        }
    }


    private void appendDigUsers(List<ModelDigUserV2> users) {
        // The avatar count comes from the row's current pixel width divided by 31. A 620px row
        // allows 20 heads, and a row not yet laid out has width 0, which allows none.
        int width = mLlDigUser.getWidth();
        final int headNum = width / 31;
        mLlDigUser.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, SociaxUIUtils.dip2px(getContext(), 4), 0);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        GlideCircleTransform circleTransform = new GlideCircleTransform(getContext());
        // Draws whichever is smaller: the number of likers or the number of slots that fit.
        int count = Math.min(users.size(), headNum);
        for (int i = 0; i < count; i++) {
            View headContent = inflater.inflate(R.layout.view_head_dig, null, false);
            ImageView ivHead = (ImageView) headContent.findViewById(R.id.iv_head);
            ImageView ivGroup = (ImageView) headContent.findViewById(R.id.iv_user_group);
            headContent.setLayoutParams(params);
            final ModelDigUserV2 user = users.get(i);
            UiUtils.loadImage(getContext(), circleTransform, ivHead, user.avatar, R.drawable.default_user);
            // The group badge uses the first group entry, with default_user as its placeholder
            // image.
            if (user.user_group != null && !user.user_group.isEmpty())
                UiUtils.loadImage(getContext(), circleTransform, ivGroup, user.user_group.get(0), R.drawable.default_user);
            mLlDigUser.addView(headContent);
            headContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same privacy rule as the reward avatars: other users' private spaces
                    // show a toast instead of opening.
                    if (user.uid != Quareto.getMy().getUid() && 1 == user.space_privacy) {
                        ToastUtils.showToast(R.string.tip_no_oauth_to_other_home);
                        return;
                    }
                    Intent intent = new Intent(getContext(), ActivityWeMedia.class);
                    intent.putExtra("uid", user.uid);
                    startActivity(intent);
                }
            });
        }
    }

    private void getItemOptions(final ModelCommentV2 comment) {
        boolean isMy;
        // Ownership is decided by comparing the comment author's uid with the signed-in user's.
        if (comment.user_info.uid == Quareto.getMy().getUid()) {
            isMy = true;
        } else {
            isMy = false;
        }
        List<String> datas = new ArrayList<>();
        // The first option is delete for your own comment and reply for anyone else's. Copy and
        // cancel follow, so positions 0, 1 and 2 mean the same thing in both menus.
        if (isMy) {
            datas.add("删除");
        } else {
            datas.add("评论");
        }
        datas.add("复制");
        datas.add("取消");
        builder = new PopupWindowListDialog.Builder(getContext());
        final boolean ownComment = isMy;
        builder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (position == 0) {
                    if (ownComment) {
                        mPresenter.deleteComment(comment);
                    } else {
                        // The reply target stays set until hideSoftware clears it after a
                        // successful send, so the next send is formatted as a reply.
                        // showSoftware posts the keyboard request, so it runs after the dialog is
                        // dismissed below.
                        mReplyComment = comment;
                        showSoftware();
                    }
                } else if (position == 1) {
                    // Position 1 copies the raw comment text. Position 2, cancel, falls through to
                    // the dismiss.
                    UnitSociax.copy(comment.content, getContext());
                }
                builder.dismiss();
            }
        });
        builder.create(datas);
    }

    private void showSoftware() {
        // Hides the like button so the comment field and send controls take the bar.
        mIvDig.setVisibility(View.GONE);
        // Clears any draft so the reply starts empty. The hint names the target by remark when one
        // is set, and by username otherwise.
        mEtComment.setText("");
        if (mReplyComment != null) {
            String name = TextUtils.isEmpty(mReplyComment.user_info.remark) ? mReplyComment.user_info.uname : mReplyComment.user_info.remark;
            mEtComment.setHint(String.format(getString(R.string.comment_format_reply), name));
        }
        // The keyboard request is delayed 100ms and posted on the field, so it runs after the
        // options dialog has been dismissed.
        mEtComment.postDelayed(new Runnable() {
            @Override
            public void run() {
                SociaxUIUtils.showSoftKeyboard(getContext(), mEtComment);
            }
        }, 100);
    }

    /**
     * Resets the bar to its idle state: like button shown, face and send hidden, text and focus
     * cleared. It also drops the reply target and its hint, so the next send is a plain comment.
     */
    private void hideSoftware() {
        mIvFace.setVisibility(View.GONE);
        mBtnSendComment.setVisibility(View.GONE);
        mIvDig.setVisibility(View.VISIBLE);
        mIvFace.setImageResource(R.drawable.face_bar);
        mEtComment.setText("");
        mEtComment.clearFocus();
        // The keyboard is hidden after focus is cleared, and the reply target is dropped with the
        // hint reset, so the next send is a plain comment.
        SociaxUIUtils.hideSoftKeyboard(getActivity(), mEtComment);
        mReplyComment = null;
        mEtComment.setHint(R.string.comment_hint_edit);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is told to tear down after the fragment's own onDestroy has run.
        mPresenter.onDestroy();
    }

    private void showSharePopup() {
        // The share window is built once, on first use, from the detail's owner, vid and title.
        // Later calls reuse that same window.
        if (mWindowShare == null) {
            UserInfo info = new UserInfo();
            info.usid = mReplayDetail.usid;
            info.uname = mReplayDetail.user_info.uname;
            Icon icon = new Icon();
            icon.origin = mReplayDetail.user_info.avatar.avatar_middle;
            info.avatar = icon;
            mWindowShare = new PopupWindowShare.Builder()
                    .with(getContext()).setEnableShare(true).
                            setShareContent(ShareContent.getShareContentByVid(info, mReplayDetail.vid, mReplayDetail.video_title))
                    .build();
        }
        mWindowShare.backgroundAlpha(0.8f);
        // mIvBack serves only as the anchor view for showing the window at the bottom of the
        // screen.
        mWindowShare.getPopupWindowInstance().showAtLocation(mIvBack, Gravity.BOTTOM, 0, 0);
    }
}
