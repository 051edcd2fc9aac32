/*
 * Shows a user's profile page, either the signed-in user's own or someone else's: header, tag
 * shortcuts, a tab strip and a pager of content fragments. The identity comes from the host
 * intent's "uid"/"uname" extras; MainPresenter loads the user, then home data and live videos, and
 * answers through the IMainView callbacks (show, requestSuccess, upDataVideo, onFollowChanged and
 * so on). The own-profile flag isMy, the loaded user and the current page index are shared by
 * header setup, tag clicks, pull-to-refresh and menus. initIntentData must run before
 * initView/initUserInfo so that isMy is right, and initView must create mAdapter before initData
 * calls show(), which indexes its pages.
 */
package com.quareto.sociax.t4.android.we_media.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.quareto.sociax.modle.UserApprove;
import com.quareto.sociax.t4.android.ActivityHome;
import com.quareto.sociax.t4.android.Quareto;
import com.quareto.sociax.t4.android.QuaretoActivity;
import com.quareto.sociax.t4.android.erweima.ActivityScan;
import com.quareto.sociax.t4.android.erweima.CaptureActivity;
import com.quareto.sociax.t4.android.findpeople.ActivitySearchUser;
import com.quareto.sociax.t4.android.function.FunctionThirdPlatForm;
import com.quareto.sociax.t4.android.jipu.JiPuShopActivity;
import com.quareto.sociax.t4.android.popupwindow.PopupWindowListDialog;
import com.quareto.sociax.t4.android.user.ActivityChangeUserInfo;
import com.quareto.sociax.t4.android.user.ActivityEditInfo;
import com.quareto.sociax.t4.android.user.ActivityFollowUser;
import com.quareto.sociax.t4.android.user.ActivityOtherUserBaseInfo;
import com.quareto.sociax.t4.android.video.ToastUtils;
import com.quareto.sociax.t4.android.we_media.ActivityMyCenter;
import com.quareto.sociax.t4.android.we_media.TagLinearLayout;
import com.quareto.sociax.t4.android.we_media.ablumn.AlbumFragment;
import com.quareto.sociax.t4.android.we_media.base.DeviceUtils;
import com.quareto.sociax.t4.android.we_media.base.FragmentSociaxExpand;
import com.quareto.sociax.t4.android.we_media.column.ColumnActivity;
import com.quareto.sociax.t4.android.we_media.column_post.ColumnPost;
import com.quareto.sociax.t4.android.we_media.column_post.MyColumnPostFragment;
import com.quareto.sociax.t4.android.we_media.home.CustomViewpager;
import com.quareto.sociax.t4.android.we_media.home.FragmentHomeAll;
import com.quareto.sociax.t4.android.we_media.share.MyShareFragment;
import com.quareto.sociax.t4.android.we_media.visitor.VisitorActivity;
import com.quareto.sociax.t4.android.we_media.zhibo.MyZhiboFragment;
import com.quareto.sociax.t4.android.we_media.zixun.MyInfoFragment;
import com.quareto.sociax.t4.android.weibo.ActivityCreateColumnPost;
import com.quareto.sociax.t4.model.EventBusModel;
import com.quareto.sociax.t4.model.ModelNotification;
import com.quareto.sociax.t4.model.ModelUser;
import com.quareto.sociax.t4.sharesdk.ShareSDKManager;
import com.quareto.sociax.t4.unit.UnitSociax;
import com.quareto.sociax.thinksnsbase.activity.widget.GlideCircleTransform;
import com.quareto.sociax.thinksnsbase.utils.ActivityStack;
import com.quareto.tschat.chat.TSChatManager;
import com.evratix.zhibolibrary.model.entity.SearchResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import me.sybebex.www.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Fixed pages 0–5 are followed by one page per column from the home data. Two tab strips share the
 * pager: mTagTitle scrolls with the content, and mTagTitleCopy is shown pinned under the title bar
 * once the header has scrolled away.
 */
public class FragmentWeMedia extends FragmentSociaxExpand<MainPresenter> implements IMainView {
    /**
     * Profile uid. It is -1 until known: from the intent when given, otherwise from show() once
     * the presenter returns the user. Code that requests home data or shop/share actions checks
     * for -1 first.
     */
    private int mUId = -1;

    /**
     * Created in initView and never replaced. resetData changes its contents.
     */
    private MyPagerAdapter mAdapter;

    @BindView(R.id.tl_tag)
    TabLayout mTagTitle;

    @BindView(R.id.vp_tag)
    CustomViewpager mVpTag;

    @BindView(R.id.wm_title_more)
    ImageView mIvMoreCopy;

    @BindView(R.id.wm_title_label)
    TextView mTvLabel;

    @BindView(R.id.wm_title_back)
    ImageView mIvbackCopy;

    @BindView(R.id.wm_fl_title)
    FrameLayout mFlTitle;

    /**
     * Ratio of scroll offset to header scroll range. A value of 1 or more switches the title bar
     * to its opaque look.
     */
    private float mAlph;

    @BindView(R.id.ll_header)
    LinearLayout mHeader;

    @BindView(R.id.tv_my_share)
    TextView mMyShare;

    @BindView(R.id.tv_ind_center)
    TextView mMyCenter;

    @BindView(R.id.iv_verify)
    ImageView mIvVerify;

    @BindView(R.id.iv_user_header)
    ImageView mIvHead;

    @BindView(R.id.iv_cover)
    ImageView mIvCover;

    @BindView(R.id.tv_user_name)
    TextView mTvName;

    @BindView(R.id.ll_change_info)
    LinearLayout mLlChangeInfo;

    @BindView(R.id.tv_change_info)
    TextView mTvChangeInfo;

    @BindView(R.id.ll_scan)
    LinearLayout mLlScanMe;

    @BindView(R.id.tv_scan_me)
    TextView mScanMe;


    @BindView(R.id.ll_tabs)
    LinearLayout mLlTabs;

    @BindView(R.id.tl_tag_copy)
    TabLayout mTagTitleCopy;

    @BindView(R.id.ll_tabs_copy)
    LinearLayout mLlTabsCopy;

    @BindView(R.id.tag_controller)
    TagLinearLayout mTagLinearLayout;

    @BindView(R.id.iv_add_tag)
    ImageView mAddTag;

    @BindView(R.id.iv_add_tag_copy)
    ImageView mAddTagCopy;

    @BindView(R.id.ll_bottom)
    LinearLayout mBottom;

    @BindView(R.id.observableScrollerView)
    ObservableScrollView mObservableScrollView;

    MagicIndicator mMagicIndicator;

    /**
     * Target file for the camera capture. It is set in selectPicFromCamera and read back when
     * request 107 returns.
     */
    private File cameraFile;
    /**
     * Built once in initView around the no-authority layout. showWarnDialog creates the dialog
     * from it the first time and reuses that dialog afterwards.
     */
    private AlertDialog.Builder builder;
    private AlertDialog dialog;
    private Button btn_no_authority;
    private TextView mTvDialogContent;

    /**
     * Latest home data from requestSuccess. It stays null until the first response, and the
     * column-post and shop actions do nothing while it is null.
     */
    private MainBean bean;
    /**
     * Index of the selected pager page. Page 0 is refreshed through the presenter; every other
     * page refreshes itself.
     */
    private int currentPage;
    /**
     * Whether the signed-in user follows the shown user. It starts from show(), is flipped by
     * onFollowChanged and is cleared by blacklisting.
     */
    private boolean isFollow;
    /**
     * At most three live videos, kept so they can be attached to home data that arrives after
     * them.
     */
    ArrayList<SearchResult> mZBVedio;
    private String uname;

    @Override
    public int getLayoutId() {
        return R.layout.wemedia_home;
    }

    /**
     * Decides whether this is the user's own profile. Because && binds tighter than ||, the test
     * means: no uid and no uname given, or the uid equals the signed-in uid, or the uname equals
     * the signed-in user name. For example, uid=-1 with uname=null gives an own profile; uid=57
     * with uname=null gives someone else's unless 57 is the signed-in uid.
     */
    @Override
    public void initIntentData() {
        Intent intent = getActivity().getIntent();
        mUId = intent.getIntExtra("uid", -1);
        uname = intent.getStringExtra("uname");
        if (mUId == -1 && uname == null || mUId == Quareto.getMy().getUid()
                || Quareto.getMy().getUserName().equals(uname)) {
            user = Quareto.getMy();
            // mUId can still be -1 here. show() later replaces both values with the loaded user's
            // uid.
            currentUid = mUId;
            isMy = true;
        } else {
            isMy = false;
        }
    }

    /**
     * Starts true because field initializers run before initIntentData. show() recomputes it from
     * the loaded user.
     */
    private boolean isMy = true;

    /**
     * Registers for EventBus, sets up the header, and attaches the adapter and both tab strips to
     * the pager. It also gives the pager a minimum height and prepares the warning dialog.
     */
    @Override
    public void initView() {
        super.initView();
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_refresh_layout);
        // The isRegistered guard is needed because EventBus throws when the same subscriber
        // registers twice, for example when the view is created again.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        initUserInfo();
        mRefreshLayout.setEnableLoadmore(false);
        // Keeps three pages on each side alive, so switching nearby tabs does not recreate their
        // fragments.
        mVpTag.setOffscreenPageLimit(3);

        mVpTag.setAdapter(mAdapter = new MyPagerAdapter(getFragmentManager()));
        mTagTitle.setupWithViewPager(mVpTag);
        mTagTitleCopy.setupWithViewPager(mVpTag);
        mVpTag.resetHeight(0);
        // Posted so it runs after layout. Before that, the tab, bottom and title heights read 0.
        mVpTag.post(new Runnable() {
            @Override
            public void run() {
                // The minimum height is the screen height less the tab row, bottom bar, status
                // bar, and either the title bar or the home activity's bottom tab bar. For
                // example, 1920 − 120 − 100 − 60 − 150 = 1490 px. This lets a short page still
                // scroll the header fully out of view.
                int height = getResources().getDisplayMetrics().heightPixels - mLlTabs.getHeight() - mBottom.getHeight()
                        - DeviceUtils.getStatuBarHeight(getContext());
                if (getActivity() instanceof ActivityWeMedia) {
                    height -= mFlTitle.getHeight();
                } else {
                    // Outside ActivityWeMedia the host is expected to contain app_tag_bottom. Its
                    // height replaces the title-bar height in the sum.
                    LinearLayout ll = (LinearLayout) getActivity().findViewById(R.id.app_tag_bottom);
                    height -= ll.getHeight();
                }
                mVpTag.setMinHeight(height);
            }
        });

        // The dialog view is inflated only once. showWarnDialog later sets just the message text
        // and reuses btn_no_authority.
        builder = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View moreView = inflater.inflate(R.layout.dialog_no_authority, null);
        btn_no_authority = (Button) moreView.findViewById(R.id.btn_no_authority);
        mTvDialogContent = (TextView) moreView.findViewById(R.id.tv_dialog_content);
        builder.setView(moreView);
    }

    /**
     * Sets the header for the current isMy/isFollow state. It is called again from show() once the
     * real user is known. The tag row is cleared before setTags each time, so calling this
     * repeatedly does not add duplicate tags.
     */
    public void initUserInfo() {
        if (isMy) {
            mMyShare.setText(R.string.twinkle_my_share);
            mMyShare.setTextColor(getResources().getColor(R.color.black));
            mMyCenter.setText(R.string.individual_center);
            mAddTag.setVisibility(View.VISIBLE);
            mAddTagCopy.setVisibility(View.VISIBLE);
            mLlScanMe.setVisibility(View.VISIBLE);
            // The own profile gets the we_media_tag_top tag set. It has more entries than the set
            // for others, which shifts the meaning of tag positions 4–6 in onTagClicked.
            if (mTagLinearLayout.getChildCount() != 0) {
                mTagLinearLayout.removeAllViews();
            }
            mTagLinearLayout.setTags(getResources().getStringArray(R.array.we_media_tag_top));
            // The title bar is visible only inside ActivityWeMedia. When the fragment is embedded
            // in another host it is hidden.
            if (getActivity() instanceof ActivityWeMedia) {
                mIvMoreCopy.setVisibility(View.GONE);
                mFlTitle.setVisibility(View.VISIBLE);
            } else {
                mFlTitle.setVisibility(View.GONE);
            }
        } else {
            // On someone else's profile the share button is used as the follow toggle. It shows
            // "followed" in gray or "+follow" in the theme color.
            if (isFollow) {
                mMyShare.setText(R.string.fav_followed);
                mMyShare.setTextColor(getResources().getColor(R.color.gray));
                if (mTagLinearLayout.getChildCount() != 0) {
                    mTagLinearLayout.removeAllViews();
                }
                mTagLinearLayout.setTags(getResources().getStringArray(R.array.we_media_tag_top_others));
            } else {
                mMyShare.setText("+" + getString(R.string.follow));
                mMyShare.setTextColor(getResources().getColor(R.color.themeColor));
                if (mTagLinearLayout.getChildCount() != 0) {
                    mTagLinearLayout.removeAllViews();
                }
                mTagLinearLayout.setTags(getResources().getStringArray(R.array.we_media_tag_top_others));
            }
        }
    }

    @Override
    public void initListener() {
        // Position meanings depend on the tag set chosen in initUserInfo. 0–2 mean fans, following
        // and visitors in both sets. 3 is messages on the own profile and a direct chat otherwise.
        // 4 is user search on the own profile and the shop otherwise. 5 is the shop on the own
        // profile and the scan/share menu otherwise. 6 (own profile only) is the scan/share menu.
        mTagLinearLayout.setTagClickedListener(new TagLinearLayout.TagClickedListener() {
            @Override
            public void onTagClicked(View v, int position) {
                // Every tag is ignored until show() has set a positive currentUid and a user.
                if (currentUid <= 0 || user == null) {
                    return;
                }
                Intent intent;
                switch (position) {
                    case 0:
                        if (user != null) {
                            intent = new Intent(getActivity(), ActivityFollowUser.class);
                            intent.putExtra("type", "follow");
                            intent.putExtra("uid", user.getUid());
                            startActivity(intent);
                        }
                        break;
                    case 1:
                        if (user != null) {
                            intent = new Intent(getActivity(), ActivityFollowUser.class);
                            intent.putExtra("uid", user.getUid());
                            intent.putExtra("type", "following");
                            startActivity(intent);
                        }
                        break;
                    case 2:
                        if (user != null) {
                            intent = new Intent(getActivity(), VisitorActivity.class);
                            intent.putExtra("uid", user != null ? user.getUid() : 0);
                            startActivity(intent);
                        }
                        break;
                    case 3:
                        // When already inside ActivityHome, switch to its message tab in place.
                        // Otherwise open ActivityHome with type "message".
                        if (isMy && getActivity() instanceof ActivityHome) {
                            ActivityHome activityHome = (ActivityHome) getActivity();
                            activityHome.performClickMessage();
                        } else if (isMy) {
                            intent = new Intent(getActivity(), ActivityHome.class);
                            intent.putExtra("type", "message");
                            startActivity(intent);
                        } else {
                            if (user != null) {
                                TSChatManager.createSingleChat(user.getUid(), user.getUserName(), user.getFace(), user.getRemark());
                            }
                        }
                        break;
                    case 4:
                        if (isMy) {
                            intent = new Intent(getActivity(), ActivitySearchUser.class);
                            intent.putExtra("type", 117);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else if (mUId != -1) {
                            dealClickShop();
                        }
                        break;
                    case 5:
                        if (isMy) {
                            dealClickShop();
                        } else if (mUId != -1) {
                            dealClickShare();
                        }
                        break;
                    case 6:
                        dealClickShare();
                        break;
                    default:
                }
            }
        });
        // Pull-to-refresh. Until a user with a positive uid and a usid is loaded, it only asks for
        // user info again; show() then loads the pages. After that, page 0 reloads header, home
        // data and videos through the presenter, and any other page refreshes itself.
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (user == null || mUId <= 0 || TextUtils.isEmpty(mUsid)) {
                    mPresenter.getUserInfo(mUId == -1 ? "" : String.valueOf(mUId), uname);
                } else {
                    if (currentPage == 0) {
                        if (isMy) {
                            mPresenter.getUserInfo(mUId == -1 ? "" : String.valueOf(mUId), uname);
                            // For the own profile the header is drawn at once from the locally
                            // cached user, without waiting for the getUserInfo response.
                            user = Quareto.getMy();
                            setHeadInfo(user);
                        }
                        mPresenter.getMainHome(mUId);
                        mPresenter.getZhiboVideoList(String.valueOf(mUId));

                    } else {
                        ((FragmentSociaxExpand) mAdapter.getItem(currentPage)).doRefresh();
                    }
                }
            }

            // Load-more is enabled only for pages whose isNeedLoadMore is true (set in
            // onPageSelected), so this goes to the current page.
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                ((FragmentSociaxExpand) mAdapter.getItem(currentPage)).doLoadMore();
            }
        });

        mLlChangeInfo.setVisibility(isMy ? View.VISIBLE : View.GONE);
        mTvChangeInfo.setText(getString(isMy ? R.string.edit_text : R.string.update_beizhu));
        // The own profile opens the profile editor (request 99, answered with a full refresh).
        // Another user's profile opens a remark editor (request 122) pre-filled with the current
        // remark.
        mLlChangeInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMy) {
                    Intent intent = new Intent(getActivity(), ActivityChangeUserInfo.class);
                    startActivityForResult(intent, 99);
                } else if (user != null) {
                    Intent intent = new Intent(getActivity(), ActivityEditInfo.class);
                    intent.putExtra("remark", String.valueOf(user.getBeizhu()));
                    intent.putExtra("uid", "" + user.getUid());
                    intent.putExtra("type", 1240);
                    startActivityForResult(intent, 122);
                }
            }
        });

        mVpTag.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Turns load-more on or off for each page, so paging is only possible on pages
                // that support it.
                mRefreshLayout.setEnableLoadmore(((FragmentSociaxExpand) mAdapter.getItem(position)).isNeedLoadMore());
                currentPage = position;
                // Every tab change reloads the page it lands on. Page 0 waits until the uid is
                // known.
                if (position != 0) {
                    ((FragmentSociaxExpand) mAdapter.getItem(position)).doRefresh();
                } else if (mUId != -1) {
                    mPresenter.getMainHome(mUId);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Returns false so the copy strip still handles the touch. The scroll position is copied
        // so that both strips show the same tabs when one replaces the other.
        mTagTitleCopy.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mTagTitle.setScrollX(mTagTitleCopy.getScrollX());
                return false;
            }
        });

        // Header fade and pinned tabs. The scroll range is the header height less the title height
        // inside ActivityWeMedia, and the whole header height otherwise. For example, a 600 px
        // header with a 100 px title gives a range of 500: at scrollY 250 the ratio is 0.5 and the
        // bar is transparent with a white back icon; at 500 it is 1, so the bar turns white, shows
        // the name and the copy tab strip appears.
        mObservableScrollView.setScrollViewCallbacks(new ObservableScrollViewCallbacks() {
            @Override
            public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
                if (isMy) {
                    int oth = 0;
                    // When embedded outside ActivityWeMedia, the title bar is hidden again on
                    // every scroll, so the white/transparent changes below never become visible
                    // there.
                    if (!(getActivity() instanceof ActivityWeMedia)) {
                        mFlTitle.setVisibility(View.GONE);
                    }
                    if (getActivity() instanceof ActivityWeMedia) {
                        oth = mFlTitle.getHeight();
                    }
                    if (scrollY >= 0) {
                        mAlph = scrollY * 1.0f / (mHeader.getHeight() - oth);
                        if (mAlph >= 1) {
                            mTvLabel.setVisibility(View.VISIBLE);
                            mFlTitle.setBackgroundColor(getResources().getColor(R.color.white));
                            mIvbackCopy.setImageResource(R.drawable.img_back);
                            if (getActivity() instanceof ActivityWeMedia) {
                                mIvMoreCopy.setImageResource(R.drawable.ic_my_scan);
                                mIvMoreCopy.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mFlTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
                            mTvLabel.setVisibility(View.GONE);
                            mIvbackCopy.setImageResource(R.drawable.ic_back_white);
                            if (getActivity() instanceof ActivityWeMedia) {
                                mIvMoreCopy.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                    // The copy strip takes the scrolled strip's offset before it is shown, so the
                    // change-over does not jump.
                    if (scrollY >= mHeader.getHeight() - oth) {
                        mFlTitle.setClickable(true);
                        mTagTitleCopy.setScrollX(mTagTitle.getScrollX());
                        mLlTabsCopy.setVisibility(View.VISIBLE);
                    } else {
                        mFlTitle.setClickable(false);
                        mLlTabsCopy.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // On another user's profile the title bar is always subtracted, and the more
                    // icon switches between blue and white with the background.
                    if (scrollY >= 0) {
                        mAlph = scrollY * 1.0f / (mHeader.getHeight() - mFlTitle.getHeight());
                        if (mAlph >= 1) {
                            mTvLabel.setVisibility(View.VISIBLE);
                            mFlTitle.setBackgroundColor(getResources().getColor(R.color.white));
                            mIvbackCopy.setImageResource(R.drawable.img_back);
                            mIvMoreCopy.setImageResource(R.drawable.ico_more_blue);
                        } else {
                            mFlTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
                            mTvLabel.setVisibility(View.GONE);
                            mIvbackCopy.setImageResource(R.drawable.ic_back_white);
                            mIvMoreCopy.setImageResource(R.drawable.ico_more_white);
                        }
                    }

                    if (scrollY >= mHeader.getHeight() - mFlTitle.getHeight()) {
                        mFlTitle.setClickable(true);
                        mTagTitleCopy.setScrollX(mTagTitle.getScrollX());
                        mLlTabsCopy.setVisibility(View.VISIBLE);
                    } else {
                        mFlTitle.setClickable(false);
                        mLlTabsCopy.setVisibility(View.INVISIBLE);
                    }
                }

            }

            @Override
            public void onDownMotionEvent() {

            }

            @Override
            public void onUpOrCancelMotionEvent(ScrollState scrollState) {

            }
        });
    }

    /**
     * The presenter is created here, not earlier, so requests go out only after the views and
     * adapter exist. The own profile is drawn at once from the cached user; for every profile the
     * user is then fetched, and that response calls show() again.
     */
    @Override
    public void initData() {
        mPresenter = new MainPresenter(getContext(), this);
        if (isMy) {
            show(user);
        }
        // A missing uid is sent as an empty string so the presenter can fall back to uname.
        mPresenter.getUserInfo(mUId == -1 ? "" : String.valueOf(mUId), uname);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes the host's bottom-bar indicator visible again whenever this page resumes inside
        // ActivityHome, if the host has that view.
        if (getActivity() instanceof ActivityHome) {
            if (getActivity().findViewById(R.id.iv_bottom_new) != null) {
                getActivity().findViewById(R.id.iv_bottom_new).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Videos that arrived earlier are attached before the data goes to page 0. Together with
     * upDataVideo this covers both arrival orders. Column pages are rebuilt from the post list on
     * every response.
     */
    @Override
    public void requestSuccess(MainBean bean) {
        this.bean = bean;
        if (mZBVedio != null)
            bean.setZBSearchResult(mZBVedio);
        initFragments(bean.getPost());
        Fragment fragment = mAdapter.getItem(0);
        if (fragment instanceof FragmentHomeAll) {
            ((FragmentHomeAll) fragment).setData(bean);
        }
    }

    /**
     * Ends the pull-to-refresh animation on top of the base class's loading handling.
     */
    @Override
    public void hideLoding() {
        super.hideLoding();
        mRefreshLayout.finishRefresh();
    }

    protected void initFragments(List<MainBean.ColumnBean> datas) {
        mAdapter.resetData(datas);
    }

    /**
     * Any ColumnPost event reloads home data, so the column list and page 0 pick up a new post. It
     * is skipped while the uid is unknown.
     */
    @Subscribe
    public void receiveRefresh(ColumnPost columnPost) {
        if (mUId != -1) {
            mPresenter.getMainHome(mUId);
        }
    }

    /**
     * Only type-2 events on the own profile are handled. Name, title and avatar are redrawn from
     * the updated cached user.
     */
    @Subscribe
    public void updateLocalUser(EventBusModel em) {
        if (isMy) {
            if (em.getType() == 2) {
                user = Quareto.getMy();
                mTvName.setText(user.getUserName());
                mTvLabel.setText(user.getUserName());
                Glide.with(this)
                        .load(user.getFace())
                        .transform(new GlideCircleTransform(getActivity()))
                        .into(mIvHead);
            }
        }
    }


    /**
     * Applies a loaded user. It stores uid/usid, passes them to the six fixed pages, loads the
     * current page, draws the header, and then decides whether this is the own profile. isMy is
     * set only after the header is drawn. For another user it also picks up the follow state and
     * rebuilds the header controls.
     */
    @Override
    public void show(ModelUser user) {
        this.user = user;
        mUId = user.getUid();
        currentUid = mUId;
        mUsid = user.getUsid();

        // Only the fixed pages are updated here. Column pages get uid/usid when resetData creates
        // them.
        for (int i = 0; i < 6; i++) {
            ((FragmentSociaxExpand) mAdapter.getItem(i)).setUid(mUId);
            ((FragmentSociaxExpand) mAdapter.getItem(i)).setUsid(mUsid);
        }

        if (currentPage == 0) {
            mPresenter.getMainHome(mUId);
            mPresenter.getZhiboVideoList(String.valueOf(mUId));
        } else {
            ((FragmentSociaxExpand) mAdapter.getItem(currentPage)).doRefresh();
        }
        setHeadInfo(user);
        isMy = Quareto.getMy().getUid() == user.getUid();
        if (!isMy) {
            isFollow = user.isFollowed();
            initUserInfo();
        } else {
            // For the own profile, the cached user's verified value is replaced with the one just
            // loaded.
            Quareto.getMy().setVerified(user.getVerified());
        }
        showVerifyIcon();

    }

    /**
     * Avatar is cropped to a circle. The cover uses a placeholder and no fade-in. When the user
     * has a non-empty remark, it is shown instead of the user name, both in the header and in the
     * title bar.
     */
    private void setHeadInfo(ModelUser user) {
        Glide.with(this)
                .load(user.getFace())
                .transform(new GlideCircleTransform(getActivity()))
                .into(mIvHead);
        Glide.with(this)
                .load(user.getCover())
                .placeholder(R.drawable.bg_weiba_detail_header)
                .dontAnimate()
                .into(mIvCover);
        if (user.getBeizhu() != null && !TextUtils.isEmpty(user.getBeizhu())) {
            mTvName.setText(user.getBeizhu());
            mTvLabel.setText(user.getBeizhu());
        } else {
            mTvName.setText(user.getUserName());
            mTvLabel.setText(user.getUserName());
        }
    }

    /**
     * Hidden first, so a user without approval icons never keeps an earlier user's badge. When
     * icons exist, only the first URL is shown.
     */
    private void showVerifyIcon() {
        mIvVerify.setVisibility(View.GONE);
        if (user != null && user.getUserApprove() != null) {
            List<String> icon = user.getUserApprove().getApprove();
            if (icon == null || icon.isEmpty()) {
                return;
            }
            mIvVerify.setVisibility(View.VISIBLE);
            Glide.with(getActivity())
                    .load(icon.get(0))
                    .into(mIvVerify);
        }
    }

    /**
     * Stores the blacklist flag right away; the label change is posted to the UI thread because
     * the callback may come from elsewhere. Both outcomes clear followed and reset the button to
     * "+follow". Blacklisting also clears isFollow and grays the button, so it looks unavailable.
     */
    @Override
    public void setUserBlackList(boolean status, final boolean isBlack) {
        user.setIsInBlackList(isBlack);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                user.setFollowed(false);
                if (isBlack) {
                    isFollow = false;
                    ToastUtils.showToast("加入黑名单成功");
                    mMyShare.setText("+" + getString(R.string.follow));
                    mMyShare.setTextColor(getResources().getColor(R.color.gray));
                } else {
                    ToastUtils.showToast("解除成功");
                    mMyShare.setText("+" + getString(R.string.follow));
                    mMyShare.setTextColor(getResources().getColor(R.color.themeColor));
                }
            }
        });
    }

    @Override
    @UiThread
    public void resetCover(String path) {
        if (!TextUtils.isEmpty(path))
            Glide.with(this)
                    .load(path)
                    .placeholder(R.drawable.bg_weiba_detail_header)
                    .dontAnimate()
                    .into(mIvCover);
    }

    /**
     * Sets the label from the old state and then flips it. For example, with isFollow false, the
     * button shows "followed" in gray, isFollow becomes true, and the broadcast carries follow=1.
     * Other screens learn of the change through this broadcast, which carries the uid and 0/1.
     */
    @Override
    public void onFollowChanged(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        if (isFollow) {
            mMyShare.setText("+" + getString(R.string.follow));
            mMyShare.setTextColor(getResources().getColor(R.color.themeColor));
        } else {
            mMyShare.setText(R.string.fav_followed);
            mMyShare.setTextColor(getResources().getColor(R.color.gray));
        }
        isFollow = !isFollow;

        user.setFollowed(isFollow);
        Intent intent = new Intent();
        intent.putExtra("uid", user.getUid());
        intent.putExtra("follow", !isFollow ? 0 : 1);
        intent.setAction("anxiniuhui.update_follow_user");
        getActivity().sendBroadcast(intent);
    }

    /**
     * An empty message means a network failure. Messages that contain any of three keywords open
     * the blocking warning dialog, which can close the page or sign out. Anything else is shown as
     * a toast.
     */
    @Override
    public void onUserError(String msg) {
        if (TextUtils.isEmpty(msg)) {
            ToastUtils.showToast(R.string.net_fail);
        } else if (msg.contains("权限") || msg.contains("删除") || msg.contains("不存在")) {
            showWarnDialog(msg);
        } else {
            ToastUtils.showToast(msg);
        }
    }

    /**
     * One handler for the header buttons, told apart by view id.
     */
    @OnClick({R.id.tv_my_share, R.id.tv_ind_center, R.id.iv_add_tag,
            R.id.iv_add_tag_copy, R.id.iv_cover, R.id.wm_title_back, R.id.wm_title_more,R.id.ll_scan})
    public void onClicked(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_my_share:
                // The own profile opens the column-post editor, but only once home data has loaded
                // and at least one column exists. Otherwise it shows a toast. Another user's
                // profile toggles follow, unless that user is blacklisted.
                if (isMy) {// 发布栏目
                    if (bean != null) {
                        if (bean.getPost() == null || bean.getPost().size() == 0) {
                            ToastUtils.showToast("你还没有创建栏目");
                            break;
                        }
                        intent = new Intent(getActivity(), ActivityCreateColumnPost.class);
                        intent.putExtra("type", 27);
                        intent.putExtra("is_column", 1);
                        startActivity(intent);
                    }
                } else if (user != null) {
                    if (user.getIsInBlackList()) {
                        ToastUtils.showToast("他已被你拉黑，无法关注");
                        return;
                    }
                    mPresenter.changeFollow(mUId, isFollow);
                }
                break;
            case R.id.tv_ind_center:
                if (isMy) {
                    intent = new Intent(getActivity(), ActivityMyCenter.class);
                    startActivity(intent);
                } else if (user != null) {
                    // Passes the other user's basic fields and the whole user object to the info
                    // page. Score and level are sent as strings.
                    intent = new Intent(getActivity(), ActivityOtherUserBaseInfo.class);
                    intent.putExtra("uname", user.getUserName());
                    intent.putExtra("uface", user.getUserface());
                    intent.putExtra("city", user.getLocation());
                    intent.putExtra("intro", user.getIntro());
                    intent.putExtra("beizhu", user.getBeizhu());
                    intent.putExtra("score", "" + user.getUserCredit().getScore_value());
                    intent.putExtra("level", "" + user.getUserLevel().getLevel());
                    intent.putExtra("user", user);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.iv_cover:
                if (isMy) {
                    showUpdateCoverPop();
                }
                break;

            // Opens the signed-in user's own scan card, whatever profile is shown. Approval icons
            // are sent as user_group, or null when there are none.
            case R.id.ll_scan:
                ModelUser my = Quareto.getMy();
                intent = new Intent(getActivity(), ActivityScan.class);
                intent.putExtra("userImg", my.getFace());
                intent.putExtra("userName", my.getUserName());
                intent.putExtra("userIntro", my.getIntro());
                intent.putExtra("uid",my.getUid());
                UserApprove approve = my.getUserApprove();
                intent.putStringArrayListExtra("user_group", approve != null ? (ArrayList<String>) approve.getApprove() : null);
                startActivity(intent);
                break;

            // Both add buttons (scrolled and pinned) open column management. Request 305 reloads
            // home data when it returns.
            case R.id.iv_add_tag:
            case R.id.iv_add_tag_copy:// 添加 栏目
                intent = new Intent(getActivity(), ColumnActivity.class);
                startActivityForResult(intent, 305);
                break;
            case R.id.wm_title_back:
                getActivity().finish();
                break;
            // Inside ActivityWeMedia on the own profile the more button opens the scan card, like
            // ll_scan. On another user's profile it opens the blacklist/follow menu.
            case R.id.wm_title_more:
                if (getActivity() instanceof ActivityWeMedia && isMy) {
                    ModelUser me = Quareto.getMy();
                    intent = new Intent(getActivity(), ActivityScan.class);
                    intent.putExtra("userImg", me.getFace());
                    intent.putExtra("userName", me.getUserName());
                    intent.putExtra("userIntro", me.getIntro());
                    intent.putExtra("uid",me.getUid());
                    UserApprove uapprove = me.getUserApprove();
                    intent.putStringArrayListExtra("user_group", uapprove != null ? (ArrayList<String>) uapprove.getApprove() : null);
                    startActivity(intent);
                } else if (user != null) {
                    popUpBlackList();
                }
                break;
        }
    }

    /**
     * Updates the shared message view before showing, so a dialog created earlier shows the new
     * text.
     */
    private void showWarnDialog(String msg) {
        mTvDialogContent.setText(msg);
        // A dialog made before shows the new message, again if it was closed.
        if (dialog != null) {
            if (!dialog.isShowing()) dialog.show();
        } else {
            dialog = builder.show();
            dialog.setCanceledOnTouchOutside(false);
            // Back is taken over only outside ActivityHome, where it closes the dialog and
            // finishes the host. In ActivityHome it returns false, so the key is handled as usual.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && !(getActivity() instanceof ActivityHome)) {
                        dialog.dismiss();
                        getActivity().finish();
                        return true;
                    }
                    return false;
                }
            });

            Window window = dialog.getWindow();
            ColorDrawable dw = new ColorDrawable(0x00000000);
            //设置窗口背景色透明
            window.setBackgroundDrawable(dw);
            // The listener is set once, with the dialog. Inside ActivityHome, pressing the button
            // signs out: it closes chat, unregisters sharing, clears all activities, stops the
            // service and restarts QuaretoActivity in a new task with login_out=true. In every
            // case the host activity is then finished.
            btn_no_authority.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (getActivity() instanceof ActivityHome) {
                        TSChatManager.close();
                        ShareSDKManager.unregister();
                        Quareto.clearAllActivity();
                        Quareto.getApplication().stopService();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("login_out", true);
                        Intent intent = new Intent(Quareto.getApplication(), QuaretoActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtras(bundle);
                        Quareto.getApplication().startActivity(intent);
                    }
                    getActivity().finish();
                }
            });
        }
    }

    /**
     * 弹出更新 封面 PopupWindow
     */
    private void showUpdateCoverPop() {
        // Rows map to position 0 for gallery, 1 for camera and 2 for cancel. The result of the
        // first two comes back in onActivityResult as request 108 or 107.
        final PopupWindowListDialog.Builder builder = new PopupWindowListDialog.Builder(getActivity());
        builder.setTitleText("更换背景").setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (position == 0) {
                    selectPicFromLocal(); // 从本地上传
                } else if (position == 1) {
                    selectPicFromCamera(); // 拍照上传
                } else {
                    builder.dismiss();
                }
            }
        });
        List<String> datas = new ArrayList<>();
        datas.add("本地图片");
        datas.add("拍照上传");
        datas.add("取消");
        builder.create(datas);
    }

    /**
     * 拍照上传
     */
    private void selectPicFromCamera() {
        // Without mounted external storage there is nowhere to write the photo, so the action
        // stops with a toast.
        if (!UnitSociax.isExitsSdcard()) {
            ToastUtils.showToast(R.string.tip_sd_card_unmounted);
            return;
        }
        cameraFile = new File(Environment.getExternalStorageDirectory(), "sybebex/image_cache");
        if (!cameraFile.exists()) {
            cameraFile.mkdirs();
        }
        // A timestamped name keeps each capture from overwriting the previous one. The camera
        // writes to this path, and onActivityResult reads cameraFile back from it.
        cameraFile = new File(cameraFile, System.currentTimeMillis() + ".jpg");
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile)), 107);
    }

    /**
     * 本地图片 相册
     */

    private void selectPicFromLocal() {
        // Gallery picker without a camera entry and with an empty preselection. The first path in
        // select_result becomes the cover.
        Intent getImage = new Intent(getActivity(), MultiImageSelectorActivity.class);
        getImage.putExtra("show_camera", false);// 是否显示拍照
        getImage.putExtra("select_count_mode", 0);
        getImage.putStringArrayListExtra("default_list", new ArrayList<String>());
        startActivityForResult(getImage, 108);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code, so data can be read
        // below without a result check.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 107:// 相机
                // The file is checked again because the camera app may return OK without writing
                // to it.
                if (cameraFile != null && cameraFile.exists()) {
                    mPresenter.updateCover(cameraFile.getAbsolutePath());
                }
                break;
            case 108:// 本地图片
                List<String> pathsList = data.getStringArrayListExtra("select_result");
                if (pathsList != null && pathsList.size() > 0) {
                    mPresenter.updateCover(pathsList.get(0));
                } else {
                    // An empty selection reloads home data instead of changing the cover.
                    mPresenter.getMainHome(mUId);
                }
                break;
            case 0:// 扫码结果，打开扫到的用户主页
                String result = data.getStringExtra("result");
                if (!TextUtils.isEmpty(result)) {
                    // Takes the digits after the last "uid=" up to the next "&" or the end. For
                    // example, "…?uid=42&x=1" gives "42", which opens ActivityWeMedia for uid 42.
                    // Results without "uid=" do nothing.
                    int uid_start = result.lastIndexOf("uid=");
                    if (uid_start != -1) {
                        String id;
                        int uid_end = result.indexOf("&", uid_start + 4);
                        if (uid_end == -1)
                            id = result.substring(uid_start + 4, result.length());
                        else
                            id = result.substring(uid_start + 4, uid_end);
                        Bundle bundle = new Bundle();
                        try {
                            bundle.putInt("uid", Integer.parseInt(id));
                        } catch (NumberFormatException e) {
                            // a uid that isn't a number names no user's page
                            break;
                        }
                        ActivityStack.startActivity(getActivity(), ActivityWeMedia.class, bundle);
                    }
                }
                break;
            case 305:
                mPresenter.getMainHome(mUId);
                break;
            case 99: {
                mRefreshLayout.autoRefresh();
                break;
            }
            // Stores the new remark on the user and shows it as the name. An empty remark falls
            // back to the user name.
            case 122: {
                String remark = data.getStringExtra("input");
                user.setBeizhu(remark);
                if (!TextUtils.isEmpty(remark)) {
                    mTvName.setText(remark);
                } else {
                    mTvName.setText(user.getUserName());
                }
                break;
            }
        }
    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    public void loadUserInfoError(String str_net_erro) {

    }

    /**
     * Only offered for a loaded user with a positive uid. The rows depend on blacklist state: a
     * blacklisted user gets [remove, cancel], anyone else gets [add to blacklist, unfollow or
     * follow, cancel]. The positions in the click handler follow that order.
     */
    private void popUpBlackList() {
        if (user.getUid() > 0) {
            final PopupWindowListDialog.Builder options = new PopupWindowListDialog.Builder(getContext());
            options.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    if (user.getIsInBlackList()) {
                        if (position == 0) {
                            mPresenter.postUserBlackList(user);
                        } else if (position == 1) {
                            options.dismiss();
                        }
                    } else {
                        if (position == 0) {
                            mPresenter.postUserBlackList(user);
                        } else if (position == 1) {
                            // Uses the same follow toggle as the header button. onFollowChanged
                            // then updates the label and broadcasts the change.
                            mPresenter.changeFollow(user.getUid(), isFollow);
                        } else if (position == 2) {
                            options.dismiss();
                        }
                    }
                }
            });
            List<String> datas = new ArrayList<>();
            if (user.getIsInBlackList())
                datas.add("移除黑名单");
            else {
                datas.add("加入黑名单");
                if (user.isFollowed())
                    datas.add("取消关注");
                else
                    datas.add("加关注");
            }
            datas.add("取消");
            options.create(datas);
        }
    }

    /**
     * Updates the fans badge on the tag row. Counts over 99 show as "99+" (150 becomes "99+", 5
     * becomes "5"), and 0 hides the badge. Nothing happens before the views are bound.
     */
    public void setUnReadUi(ModelNotification mdNotification) {
        if (mTagLinearLayout != null) {
            if (mdNotification.getFollower() > 0) {
                mTagLinearLayout.getRemindFans().setText(mdNotification.getFollower() > 99 ? "99+" : "" + mdNotification.getFollower());
                mTagLinearLayout.getRemindFans().setVisibility(View.VISIBLE);
            } else {
                mTagLinearLayout.getRemindFans().setText("0");
                mTagLinearLayout.getRemindFans().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Requires loaded home data. A shop with status 1 opens in the in-app browser, with the
     * signed-in user's token, secret token and uid added as query parameters. Any other status
     * gives the own-shop message on the own profile and the server's message otherwise.
     */
    private void dealClickShop() {
        if (bean != null) {
            if (bean.getShops().getStatus() == 1) {
                ModelUser user = Quareto.getMy();
                String urlStr = bean.getShops().getInfo().getUrl();
                urlStr = urlStr + String.format("?oauth_token=%s&oauth_token_secret=%s&uid=%s&is_app=y", user.getToken(), user.getSecretToken(), user.getUid());
                Intent intent = new Intent(getActivity(), JiPuShopActivity.class);
                intent.putExtra("url", urlStr);
                startActivity(intent);
            } else {
                if (mUId == Quareto.getMy().getUid())
                    ToastUtils.showToast(R.string.toast_unopened_mine_shop);
                else
                    ToastUtils.showToast(bean.getShops().getMsg());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Rows are 0 for scan, 1 for share and 2 for cancel. The scanner is started with request code
     * 0, which onActivityResult treats as a scanned profile link.
     */
    private void dealClickShare() {
        final PopupWindowListDialog.Builder builder = new PopupWindowListDialog.Builder(getActivity());
        builder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (position == 0) {
                    Intent openCameraIntent = new Intent(getActivity(), CaptureActivity.class);
                    startActivityForResult(openCameraIntent, 0);
                } else if (position == 1) {
                    showSharePop();
                } else {
                    builder.dismiss(view);
                }
            }
        });
        List<String> datas = new ArrayList<>();
        datas.add("扫一扫");
        datas.add("分享");
        datas.add("取消");
        builder.create(datas);
    }

    /**
     * 弹出分享  PopUpWindow
     */
    public void showSharePop() {
        // Each row shares the shown user on one platform: 0 WeChat, 1 WeChat Moments, 2 QQ, 3 Sina
        // Weibo. Any other row closes the menu.
        final PopupWindowListDialog.Builder builder = new PopupWindowListDialog.Builder(getActivity());
        builder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (position == 0) {
                    FunctionThirdPlatForm fc_share = new FunctionThirdPlatForm(getActivity(), ShareSDK.getPlatform(Wechat.NAME));
                    fc_share.doShareUser(user);
                } else if (position == 1) {
                    FunctionThirdPlatForm fc_share = new FunctionThirdPlatForm(getActivity(), ShareSDK.getPlatform(WechatMoments.NAME));
                    fc_share.doShareUser(user);
                } else if (position == 2) {
                    FunctionThirdPlatForm fc_share = new FunctionThirdPlatForm(getActivity(), ShareSDK.getPlatform(QQ.NAME));
                    fc_share.doShareUser(user);
                } else if (position == 3) {
                    FunctionThirdPlatForm fc_share = new FunctionThirdPlatForm(getActivity(), ShareSDK.getPlatform(SinaWeibo.NAME));
                    fc_share.doShareUser(user);
                } else {
                    builder.dismiss(view);
                }
            }
        });
        List<String> datas = new ArrayList<>();
        datas.add("微信");
        datas.add("朋友圈");
        datas.add("QQ");
        datas.add("新浪微博");
        datas.add("取消");
        builder.create(datas);
    }


    /**
     * Keeps at most the first three videos; for example, 5 results become a copy of items 0–2,
     * while 2 results are kept as they are. They are attached to home data if it has arrived and
     * sent to page 0 along with isHasMore.
     */
    @Override
    public void upDataVideo(ArrayList<SearchResult> videos, boolean isHasMore) {
        mZBVedio = videos.size() > 3 ? new ArrayList<SearchResult>(videos.subList(0, 3)) : videos;
        if (bean != null) {
            bean.setZBSearchResult(mZBVedio);
        }
        if (mAdapter != null) {
            if (mAdapter.getCount() > 0) {
                Fragment fragment = mAdapter.getItem(0);
                if (fragment != null && fragment instanceof FragmentHomeAll) {
                    FragmentHomeAll fragmentHomeAll = (FragmentHomeAll) fragment;
                    fragmentHomeAll.setZBVideoList(mZBVedio, isHasMore);
                }
            }
        }
    }

    @Override
    public void launchActivity(Intent it) {
        startActivity(it);
    }

    /**
     * Pages 0–5 are fixed fragments created once. Each column in the latest home data adds a
     * MyColumnPostFragment after them, and its title is the column's weiba_name.
     */
    class MyPagerAdapter extends FragmentStatePagerAdapter {
        private List<FragmentSociaxExpand> mFragments;
        private List<MainBean.ColumnBean> mColumnBeans;
        /**
         * Tab titles for the fixed pages. The count reported by getCount includes one title per
         * fixed page.
         */
        final String[] titles = getResources().getStringArray(R.array.we_media_tag_center);

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
            mColumnBeans = new ArrayList<>();
            initDefaultFragments();
        }

        public void initDefaultFragments() {
            mFragments = new ArrayList<>();
            mFragments.add(new FragmentHomeAll());
            mFragments.add(new MyShareFragment());
            mFragments.add(new MyInfoFragment());
            mFragments.add(new MyZhiboFragment());
            mFragments.add(new AlbumFragment());
            // A second MyShareFragment marked as topic fills fixed page 5.
            MyShareFragment newFragment = new MyShareFragment();
            newFragment.setTopic(true);
            mFragments.add(newFragment);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        /**
         * POSITION_NONE makes the pager drop and re-create every page after notifyDataSetChanged,
         * so pages for removed or re-ordered columns do not linger.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        /**
         * Copies the column list, removes every page after the six fixed ones and appends a new
         * fragment per column, passing the current uid and usid. Needs a loaded user for its usid.
         * An empty list leaves only the fixed pages.
         */
        public void resetData(List<MainBean.ColumnBean> beans) {
            mColumnBeans.clear();
            mColumnBeans.addAll(beans);
            mFragments.subList(6, mFragments.size()).clear();
            for (int i = 0; i < beans.size(); i++) {
                FragmentSociaxExpand myColumnPostFragment = MyColumnPostFragment.getInstance(mColumnBeans.get(i));
                myColumnPostFragment.setUid(mUId);
                myColumnPostFragment.setUsid(user.getUsid());
                mFragments.add(myColumnPostFragment);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mColumnBeans.size() + titles.length;
        }


        /**
         * Positions below 6 use the fixed titles. Later positions index the column list from
         * titles.length on, so position 6 is the first column.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return position < 6 ? titles[position] : mColumnBeans.get(position - titles.length).getWeiba_name();
        }


        /**
         * Every page the pager creates or restores gets its position tag and the shared refresh
         * layout, and is registered with mVpTag for that position.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            FragmentSociaxExpand baseFragment = (FragmentSociaxExpand) super.instantiateItem(container, position);
            baseFragment.setPrivateTag(position);
            baseFragment.setRefreshLayout(mRefreshLayout);
            mVpTag.setObjectForPosition(baseFragment, position);
            return baseFragment;
        }

        /**
         * Returning null means the pager keeps no saved page state across configuration changes,
         * so pages are rebuilt from scratch.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }
    }
}
