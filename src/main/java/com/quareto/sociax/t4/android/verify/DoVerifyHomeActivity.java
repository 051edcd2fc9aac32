/*
 * Shows the verification home screen as tabs. It first shows a loading layout and asks ApiVerify
 * for the verification types. It then builds a ViewPager of VerifyFragment pages: personal,
 * organization, and an optional "other" page whose exact type is chosen from
 * VerifyOtherPopupWindow. A MagicIndicator tab strip is bound to that pager. The user's current
 * verification details arrive in the launch intent under "detail" and decide which tab starts
 * selected. getFragments fills mFragmentsList, mIndicatorList and the popup, and the navigator
 * reads all three, so initPagerAdapter must run before initNavigator; activity results go to the
 * last selected page.
 */
package com.quareto.sociax.t4.android.verify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.quareto.sociax.api.ApiVerify;
import com.quareto.sociax.component.CustomTitle;
import com.quareto.sociax.component.LeftAndRightTitle;
import com.quareto.sociax.t4.adapter.AdapterViewPager;
import com.quareto.sociax.t4.android.QuaretoAbscractActivity;
import com.quareto.sociax.t4.android.video.ToastUtils;
import com.quareto.sociax.t4.model.VerifyDetails;
import com.quareto.sociax.t4.model.VerifyModel;
import com.quareto.sociax.t4.unit.UnitSociax;
import com.quareto.sociax.thinksnsbase.activity.widget.EmptyLayout;
import com.quareto.sociax.thinksnsbase.network.ApiHttpClient;
import com.quareto.sociax.thinksnsbase.utils.TintManager;

import java.util.ArrayList;
import java.util.List;

import me.sybebex.www.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * 认证入口
 */
public class DoVerifyHomeActivity extends QuaretoAbscractActivity {

    /**
     * Assigned by DoVerifyHomeActivity_ViewBinding, which looks these three ids up in the bound
     * view.
     */
    @BindView(R.id.indicator_container)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.vp_verify)
    ViewPager mViewPager;
    @BindView(R.id.empty_layout)
    EmptyLayout mEmptyLayout;

    /**
     * Page fragments in tab order; index 2 exists only when the server returned more than two
     * verification types.
     */
    private List<Fragment> mFragmentsList;
    /**
     * Tab titles: init adds two fixed entries, and getFragments may add a third and replace its
     * text with the user's current "other" type title.
     */
    private List<String> mIndicatorList; // Indicator list
    private CommonNavigator mCommonNavigator;
    /**
     * Last tab selected by tap, swipe or default; onActivityResult forwards results to it.
     */
    private Fragment mCurrentFragment;
    /**
     * Stays null when there are no extra types, in which case no third tab is created.
     */
    private VerifyOtherPopupWindow mVerifyOtherPopupWindow;
    /**
     * Capped at 2 by getFragments, so every type beyond the first two maps to the "other" tab.
     */
    private int mDefaultSelectPos = 0;  //默认选中的认证类型集合的位置
    private VerifyDetails mUserVerifyDetails; //当前用户认证信息model

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init must run first because the load callback appends to mIndicatorList, which init
        // creates.
        init();
        getUserVerifyList();
    }

    private void init() {
        // Null when the intent has no "detail" extra; then the default tab stays 0 and every
        // fragment receives null details.
        mUserVerifyDetails = (VerifyDetails) getIntent().getSerializableExtra("detail");
        mIndicatorList = new ArrayList<>();
        mIndicatorList.add(getString(R.string.type_verify_personal));
        mIndicatorList.add(getString(R.string.type_verify_organization));

        // Loading state until the request returns; tapping the layout, for example after a network
        // error, shows loading again and retries the request.
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getUserVerifyList();
            }
        });

    }

    @Override
    public String getTitleCenter() {
        return getString(R.string.title_verify_home_verify);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_do_verify_home;
    }

    @Override
    protected CustomTitle setCustomTitle() {
        return new LeftAndRightTitle(R.drawable.img_back, DoVerifyHomeActivity.this);
    }

    private void initPagerAdapter(List<VerifyModel> verifyModels) {
        AdapterViewPager adapterViewPager = new AdapterViewPager(getSupportFragmentManager());
        mFragmentsList = getFragments(verifyModels);
        adapterViewPager.bindData(mFragmentsList);
        mViewPager.setAdapter(adapterViewPager);
        // Keeps every page's fragment alive, so the instances in mFragmentsList stay the ones
        // shown.
        mViewPager.setOffscreenPageLimit(mFragmentsList.size());
    }

    /**
     * Needs at least two models, because the first two become the personal and organization pages.
     * Example: type ids [1,2,5,6] and usergroup 6 give i=3, capped to 2. In clones [5,6] the match
     * is index 1, so the popup preselects it and tab 2 shows that model's title.
     */
    public List<Fragment> getFragments(List<VerifyModel> verifyModels) {
        //根据用户当前的认证信息确定默认选中位置
        if (mUserVerifyDetails != null) {
            for (int i = 0; i < verifyModels.size(); i++) {
                // getVerify_id is parsed as an int, so a non-numeric id throws
                // NumberFormatException here.
                if (mUserVerifyDetails.getUsergroup_id() == Integer.parseInt(verifyModels.get(i).getVerify_id())) {
                    mDefaultSelectPos = i;
                    break;
                }
            }

            mDefaultSelectPos = mDefaultSelectPos > 2 ? 2 : mDefaultSelectPos;
        }

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(VerifyFragment.newInstance(mUserVerifyDetails, verifyModels.get(0)));
        fragmentList.add(VerifyFragment.newInstance(mUserVerifyDetails, verifyModels.get(1)));
        //other
        List<VerifyModel> clones = (List<VerifyModel>) ((ArrayList<VerifyModel>) verifyModels).clone();
        clones.remove(0);
        clones.remove(0);
        if (!clones.isEmpty()) {
            mIndicatorList.add(getString(R.string.type_verify_other));
            mVerifyOtherPopupWindow = new VerifyOtherPopupWindow(DoVerifyHomeActivity.this, clones);
            // Remains null when the user's group is not among the extra types, so the third
            // fragment starts without a type until the popup picks one.
            VerifyModel otherSelect = null;
            if (mUserVerifyDetails != null && mDefaultSelectPos == 2) {//其他类型选中的情况
                for (int i = 0; i < clones.size(); i++) {
                    if (mUserVerifyDetails.getUsergroup_id() == Integer.parseInt(clones.get(i).getVerify_id())) {
                        otherSelect = clones.get(i);
                        mVerifyOtherPopupWindow.setSelectPos(i);
                        mIndicatorList.set(2, otherSelect.getTitle());
                        break;
                    }
                }
            }
            fragmentList.add(VerifyFragment.newInstance(mUserVerifyDetails, otherSelect));
        }
        return fragmentList;
    }

    private void initNavigator() {
        // Each tab gets an equal share of the screen width, e.g. 1080 px over 3 tabs gives 360 px
        // minimum per title.
        final int width = UnitSociax.getWindowWidth(DoVerifyHomeActivity.this) / mIndicatorList.size();
        mCommonNavigator = new CommonNavigator(DoVerifyHomeActivity.this);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mIndicatorList.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int position) {
                View layout = LayoutInflater.from(context).inflate(R.layout.view_indicator_verify, null, false);
                layout.setMinimumWidth(width);
                final TextView textView = (TextView) layout.findViewById(R.id.tv_indicator);
                final ImageView imageView = (ImageView) layout.findViewById(R.id.iv_indicator);

                final CommonPagerTitleView titleView = new CommonPagerTitleView(context);
                titleView.setContentView(layout);
                imageView.setVisibility(View.GONE);
                // The dropdown arrow shows on the other tab only while the popup has no selection.
                if (position == 2 && !mVerifyOtherPopupWindow.isSelect()) {
                    imageView.setVisibility(View.VISIBLE);
                    TintManager.setTint(R.color.themeColor, imageView.getDrawable());
                }
                textView.setText(mIndicatorList.get(position));

                // Set again on every getTitleView call, each call replacing the last listener. The
                // captured textView and imageView therefore belong to the most recently created
                // title view.
                if (mVerifyOtherPopupWindow != null) {
                    mVerifyOtherPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The chosen model comes from the clicked row's tag. The other tab's
                            // title is replaced and its arrow hidden, and the third fragment
                            // switches to that type.
                            VerifyModel verifyModel = (VerifyModel) view.getTag();
                            textView.setText(verifyModel.getTitle());
                            imageView.setVisibility(View.GONE);
                            VerifyFragment fragment = (VerifyFragment) mFragmentsList.get(2);
                            fragment.refreshUserVerifyType(verifyModel, mUserVerifyDetails);
                        }
                    });
                }


                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the other tab opens the popup every time, even when a type is
                        // already chosen.
                        mViewPager.setCurrentItem(position);
                        mCurrentFragment = mFragmentsList.get(position);
                        //若当前选中的为其他选项则显示popupwindow
                        if (position == 2) {
                            mVerifyOtherPopupWindow.showAsDrop(mMagicIndicator);
                        }
                    }
                });

                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        textView.setTextColor(ContextCompat.getColor(context, R.color.tab_selected_text_color));
                        // Keeps mCurrentFragment in step with swipes as well as tab taps.
                        mCurrentFragment = mFragmentsList.get(index);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        textView.setTextColor(ContextCompat.getColor(context, R.color.tab_text_color));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        // Swiping onto the other tab opens the popup automatically only while no
                        // type has been picked.
                        if (index == 2 && mVerifyOtherPopupWindow != null && !mVerifyOtherPopupWindow.isSelect()) {
                            Log.v("tagLei", "onEnter...");
                            mVerifyOtherPopupWindow.showAsDrop(mMagicIndicator);
                        }


                    }
                });

                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ContextCompat.getColor(context, R.color.tab_indicator_color));
                return indicator;
            }
        });

        mMagicIndicator.setNavigator(mCommonNavigator);
        // Links pager scrolling to the tab strip so both stay on the same page.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
        // Opens on the tab derived from the user's current verification, 0 when unknown.
        mViewPager.setCurrentItem(mDefaultSelectPos);
        mCurrentFragment = mFragmentsList.get(mDefaultSelectPos);
    }

    private void getUserVerifyList() {
        // On success the data is treated as a List<VerifyModel>; the pager is built before the
        // navigator because the navigator reads the fragments and the popup.
        ApiVerify.getInstance().getUserVerify(new ApiHttpClient.HttpResponseListener() {
            @Override
            public void onSuccess(Object data) {
                List<VerifyModel> verifyModels = (List<VerifyModel>) data;
                initPagerAdapter(verifyModels);
                initNavigator();
                mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            }

            @Override
            public void onError(Object errorMsg) {
                mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                // Falls back to the generic network failure text when no error message is given.
                ToastUtils.showToast(errorMsg == null ? getString(R.string.net_fail) : String.valueOf(errorMsg));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null until the type list has loaded, so earlier results are not forwarded.
        if (mCurrentFragment != null) {
            mCurrentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
