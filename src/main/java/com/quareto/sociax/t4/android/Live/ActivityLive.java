/*
 * Shows the live-stream list screen. Setup adds a live-list fragment, builds a presenter over the
 * zhibo service manager and creates a loading dialog. Tapping the start button checks the current
 * user's verification: a value of exactly 1 goes to the presenter's initStream, and anything else
 * opens a popup that routes to the verification screens. The presenter calls back through HomeView
 * to toggle loading, show snackbar messages and open the live room or end-of-stream screens. The
 * presenter is released in onDestroy.
 */
package com.quareto.sociax.t4.android.Live;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;

import com.quareto.sociax.t4.android.Quareto;
import com.quareto.sociax.t4.android.popupwindow.AppStylePopupDialog;
import com.quareto.sociax.t4.android.verify.DoVerifyHomeActivity;
import com.quareto.sociax.t4.android.verify.VerifyDetailsActivity;
import com.quareto.sociax.t4.component.SmallDialog;
import com.quareto.sociax.t4.model.VerifyDetails;
import com.evratix.zhibolibrary.app.ZhiboApplication;
import com.evratix.zhibolibrary.model.impl.HomeModelImpl;
import com.evratix.zhibolibrary.presenter.HomePresenter;
import com.evratix.zhibolibrary.ui.common.ZBLBaseActivity;
import com.evratix.zhibolibrary.ui.common.ZBLBaseFragment;
import com.evratix.zhibolibrary.ui.view.HomeView;
import com.evratix.zhibolibrary.util.Anim;
import com.evratix.zhibolibrary.util.UiUtils;

import me.sybebex.www.R;

/**
 * <p>
 * 直播展示主界面
 */

public class ActivityLive extends ZBLBaseActivity implements HomeView, View.OnClickListener {

    private ZBLBaseFragment mLiveListFragment;
    private HomePresenter mPresenter;
    private SmallDialog mLoading;
    private AppStylePopupDialog mApplyCertificateDialog;

    @Override
    protected void initView() {
        // This must come before setContentView, because the platform rejects window features once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_live);
    }

    @Override
    protected void initData() {
        // findViewById depends on the layout from initView already being set; without it the
        // lookup returns null.
        findViewById(R.id.iv_start_live).setOnClickListener(this);
        // The presenter gets this activity as its view, while mLoading is only created later in
        // initDialog, so showLoading and hideLoading rely on initData having finished.
        mPresenter = new HomePresenter(new HomeModelImpl
                (ZhiboApplication.getZhiboClientComponent().serviceManager()), this);
        initLiveFragment();
        initDialog();
    }


    private void initLiveFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        mLiveListFragment = new LiveListFragment();
        // The fragment is added, not replaced, so running this setup a second time would stack
        // another list in the container.
        fragmentTransaction.add(R.id.fl_container, mLiveListFragment);
        fragmentTransaction.commit();
    }

    private void initDialog() {
        mLoading = new SmallDialog(this, "加载中...");
        // Touching outside the dialog does not dismiss it, so the loading dialog stays up until
        // hideLoading is called.
        mLoading.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_start_live:
                VerifyDetails verify = Quareto.getMy().getVerified();
                // Only exactly 1 counts as verified; a missing record or any other value, such as
                // 0 or -1, shows the popup instead of starting a stream.
                if (verify == null || verify.getVerified() != 1) {
                    showApplyCertificateDialog();
                    return;
                }
                mPresenter.initStream();
                break;
            default:
                break;
        }
    }
    /**
     * 显示申请认证dialog
     */
    private void showApplyCertificateDialog() {
        // The dialog is built once and reused, and its listener reads the verification status when
        // tapped rather than when built.
        if (mApplyCertificateDialog == null) {
            mApplyCertificateDialog = new AppStylePopupDialog.Builder()
                    .withContext(this)
                    .withContent(getString(R.string.tip_column_only_certificate_user))
                    .withActionListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            VerifyDetails verify = Quareto.getMy().getVerified();
                            // A missing record or -1 starts verification; any other status, for
                            // example 0, opens the details page instead.
                            if (verify == null || verify.getVerified() == -1) {
                                Intent intent = new Intent(v.getContext(), DoVerifyHomeActivity.class);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(v.getContext(), VerifyDetailsActivity.class);
                                startActivity(intent);
                            }

                        }
                    })
                    .build();
        }
        // This keeps repeated taps from calling show on a dialog that is already visible.
        if (!mApplyCertificateDialog.isShowing())
            mApplyCertificateDialog.show();
    }

    @Override
    public void showLoading() {
        mLoading.show();
    }

    @Override
    public void hideLoading() {
        mLoading.dismiss();
    }

    @Override
    public void showMessage(String message) {
        UiUtils.SnackbarText(message);
    }

    /**
     * Presenter requests routed to this method, killMyself and launchPage have no effect on this
     * screen.
     */
    @Override
    public void launchActivity(Intent intent) {
    }

    @Override
    public void killMyself() {
    }

    @Override
    public void launchLiveRoom(Intent intent) {
        startActivity(intent);
        // This runs right after startActivity so the bottom-slide transition applies to that
        // launch.
        Anim.startActivityFromBottom(this);
    }

    @Override
    public void launchEndStreamActivity(Intent intent) {
        startActivity(intent);
        Anim.startActivityFromBottom(this);
    }

    @Override
    public void launchPage(int page) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is paired with the presenter created in initData.
        mPresenter.onDestroy();
    }
}
