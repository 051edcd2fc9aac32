/*
 * Shows the current user's verification record. It first fills the labels and state from the
 * verification data on the locally held user, then asks the server for the record on create and on
 * every resume and redraws the screen from the reply. The reply is kept in mVerifyDetails and the
 * state code in mVerifyState. The one action button reads that state and either opens the
 * resubmission flow with the stored record or, after a confirmation dialog, deletes the
 * verification and closes the screen. Tapping an attachment opens a photo pager built from the
 * stored attachment URLs.
 */
package com.quareto.sociax.t4.android.verify;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quareto.sociax.api.ApiVerify;
import com.quareto.sociax.component.CustomTitle;
import com.quareto.sociax.component.LeftAndRightTitle;
import com.quareto.sociax.constant.Verify;
import com.quareto.sociax.t4.android.Quareto;
import com.quareto.sociax.t4.android.QuaretoAbscractActivity;
import com.quareto.sociax.t4.android.img.ActivityViewPager;
import com.quareto.sociax.t4.android.popupwindow.PopUpWindowAlertDialog;
import com.quareto.sociax.t4.android.video.ToastUtils;
import com.quareto.sociax.t4.component.SmallDialog;
import com.quareto.sociax.t4.model.ModelAttach;
import com.quareto.sociax.t4.model.ModelBackMessage;
import com.quareto.sociax.t4.model.ModelPhoto;
import com.quareto.sociax.t4.model.VerifyDetails;
import com.quareto.sociax.thinksnsbase.network.ApiHttpClient;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import me.sybebex.www.R;

import okhttp3.Call;

public class VerifyDetailsActivity extends QuaretoAbscractActivity {
    @BindView(R.id.tv_verify_state)
    TextView mTvVerifyState;
    @BindView(R.id.tv_verify_type)
    TextView mTvVerifyType;
    @BindView(R.id.ll_verify_classify)
    LinearLayout mLlVerifyClassify;
    @BindView(R.id.tv_verify_classify)
    TextView mTvVerifyClassify;
    @BindView(R.id.ll_organization_name)
    LinearLayout mLlOrganizationName;
    @BindView(R.id.tv_organization_name)
    TextView mTvOrganizationName;
    @BindView(R.id.tv_key_real_name)
    TextView mTvKeyRealName;
    @BindView(R.id.tv_real_name)
    TextView mTvRealName;
    @BindView(R.id.tv_identity_id)
    TextView mTvIdentityId;
    @BindView(R.id.tv_contact)
    TextView mTvContact;
    @BindView(R.id.tv_extra)
    TextView mTvExtra;
    @BindView(R.id.ll_attach_container)
    LinearLayout mLlAttachContainer;
    @BindView(R.id.gv_attach)
    GridView mGvAttach;
    @BindView(R.id.btn_action)
    Button mBtnAction;
    @BindView(R.id.tv_verify_attach_dec)
    TextView mTvAttachDec;

    /**
     * Built anew for each reply that has attachments, so the grid always holds the attachment list
     * of the latest response.
     */
    private VerifyAttachAdapter mAttachAdapter;
    /**
     * Latest non-null server reply; null until the first one arrives, and while it is null
     * commitVerify does nothing.
     */
    private VerifyDetails mVerifyDetails;
    /**
     * Code last passed to showVerifyState (0 checking, 1 passed, 2 rejected, going by the strings
     * it shows); onClick acts only on 1 and 2.
     */
    private int mVerifyState;
    /**
     * Progress dialog that an outside touch cannot dismiss; it is shown for each fetch and
     * dismissed in both callbacks.
     */
    private SmallDialog mSmallDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init must run before getVerifyDetails, because the request shows mSmallDialog, which is
        // only created in init.
        init();
        getVerifyDetails();
    }

    private void init() {
        mSmallDialog = new SmallDialog(this, getString(R.string.please_wait));
        mSmallDialog.setCanceledOnTouchOutside(false);
        // Cached verification data on the local user record, used so the layout and state appear
        // before the network reply; if it is null the XML defaults stay until showDetails runs.
        VerifyDetails verifyDetails = Quareto.getMy().getVerified();
        if (verifyDetails != null) {
            if (6 == verifyDetails.getUsergroup_id()) {
                //机构认证
                mLlOrganizationName.setVisibility(View.VISIBLE);
                mTvKeyRealName.setText(R.string.key_manager_name);
                mTvAttachDec.setHint(R.string.hint_verify_attach_organization);
            } else {
                mLlOrganizationName.setVisibility(View.GONE);
                mTvKeyRealName.setText(R.string.key_real_name);
                mTvAttachDec.setHint(R.string.hint_verify_attach_other);
            }
            showVerifyState(verifyDetails.getVerified());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate and again whenever the user comes back, for
        // example from the photo pager or a dialog, so the record is fetched again each time.
        getVerifyDetails();
    }

    private void getVerifyDetails() {
        mSmallDialog.show();
        ApiVerify.getInstance().getVerifyInfo(new ApiHttpClient.HttpResponseListener() {
            @Override
            public void onSuccess(Object data) {
                mSmallDialog.dismiss();
                // The listener hands back an Object that is cast here; a null reply is ignored
                // inside showDetails.
                showDetails((VerifyDetails) data);
            }

            @Override
            public void onError(Object errorMsg) {
                // A null error payload falls back to the generic network-failure text; otherwise
                // the payload's string form is toasted.
                mSmallDialog.dismiss();
                //认证错误
                ToastUtils.showToast(errorMsg == null ? getString(R.string.net_fail) : String.valueOf(errorMsg));
            }
        });
    }

    /**
     * 显示认证信息
     */
    private void showDetails(VerifyDetails details) {
        // A null reply leaves both the screen and mVerifyDetails unchanged.
        if (details == null) return;
        // Stored before the views are filled so that the grid click handler and commitVerify see
        // this latest reply.
        mVerifyDetails = details;
        //状态
        showVerifyState(details.getVerified());
        //认证类型
        mTvVerifyType.setText(details.getUser_group_name());

        // Same branch as in init, repeated so that the server's group id wins over the cached one;
        // only this version also fills in the company name.
        if (6 == details.getUsergroup_id()) {
            //机构认证
            mLlOrganizationName.setVisibility(View.VISIBLE);
            mTvOrganizationName.setText(details.getCompany());
            mTvKeyRealName.setText(R.string.key_manager_name);
            mTvAttachDec.setHint(R.string.hint_verify_attach_organization);
        } else {
            mLlOrganizationName.setVisibility(View.GONE);
            mTvKeyRealName.setText(R.string.key_real_name);
            mTvAttachDec.setHint(R.string.hint_verify_attach_other);
        }
        //行业分类，可能有
        if (details.getUser_verified_category() != null) {
            mLlVerifyClassify.setVisibility(View.VISIBLE);
            mTvVerifyClassify.setText(details.getUser_verified_category().getTitle());
        } else {
            mLlVerifyClassify.setVisibility(View.GONE);
        }
        //真实姓名、身份证、联系方式
        mTvRealName.setText(details.getRealname());
        mTvIdentityId.setText(details.getIdcard());
        mTvContact.setText(details.getPhone());
        //补充
        if (!TextUtils.isEmpty(details.getReason())) {
            // When the reason is null or empty, mTvExtra keeps whatever text it already had.
            mTvExtra.setText(details.getReason());
        }
        //图片
        if (details.getAttach_id() == null || details.getAttach_id().isEmpty()) {
            // With no attachments, the grid is hidden and the description hint is shown instead;
            // mLlAttachContainer's visibility is not changed in this branch.
            mGvAttach.setVisibility(View.GONE);
            mTvAttachDec.setVisibility(View.VISIBLE);
        } else {
            mLlAttachContainer.setVisibility(View.VISIBLE);
            mGvAttach.setVisibility(View.VISIBLE);
            mTvAttachDec.setVisibility(View.GONE);
            mAttachAdapter = new VerifyAttachAdapter(VerifyDetailsActivity.this, mGvAttach, false, Verify.MAX_ATTACH_COUNT);
            mGvAttach.setAdapter(mAttachAdapter);
            mAttachAdapter.setData(details.getAttach_id());
        }
        // Set again on every reply, replacing the previous listener; it reads mVerifyDetails at
        // tap time, not at the time it was set.
        mGvAttach.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<ModelAttach> data = mVerifyDetails.getAttach_id();
                List<ModelPhoto> photoList = new ArrayList<>();
                ModelPhoto modelPhoto;
                // Each attachment's image URL becomes one ModelPhoto in the same order, so the
                // tapped position maps straight to the pager: tapping the third cell sends index 2
                // with the full list.
                for (ModelAttach modelAttach : data) {
                    modelPhoto = new ModelPhoto();
                    modelPhoto.setOriUrl(modelAttach.getImage_url());
                    photoList.add(modelPhoto);
                }
                Intent intent = new Intent(view.getContext(),
                        ActivityViewPager.class);
                intent.putExtra("index", position);
                // The raw ArrayList cast lets the list fit the Parcelable-list extra signature;
                // the pager gets it under the "photolist" key, next to the start "index".
                intent.putParcelableArrayListExtra("photolist",
                        (ArrayList) photoList);
                startActivity(intent);
            }
        });
    }

    private void showVerifyState(int state) {
        mVerifyState = state;
        //按钮状态
        mBtnAction.setVisibility(View.VISIBLE);
        switch (state) {
            case 0:
                mTvVerifyState.setText(R.string.state_verify_checking);
                mBtnAction.setVisibility(View.GONE);
                break;
            case 1:
                mTvVerifyState.setText(R.string.state_verify_pass);
                mBtnAction.setText(R.string.action_verify_cancel);
                break;
            case 2:
                mTvVerifyState.setText(R.string.state_verify_reject);
                mBtnAction.setText(R.string.action_verify_re_commit);
                break;
        }
    }

    /**
     * 删除认证
     */
    private void deleteVerify() {
        ApiVerify.getInstance().deleteVerify(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network failure only a toast is shown, and the screen stays open.
                ToastUtils.showToast(R.string.net_fail);
            }

            @Override
            public void onResponse(String response, int id) {
                // The server's message is toasted whether or not the call succeeded; the activity
                // finishes only when the response reports success.
                ModelBackMessage backMessage = new ModelBackMessage(response);
                ToastUtils.showToast(backMessage.getMsg());
                if (backMessage.isSuccess())
                    finish();
            }
        });
    }

    /**
     * 将认证信息传递到认证首页，跳转去重新认证
     */
    private void commitVerify() {
        if (mVerifyDetails != null) {
            Intent intent = new Intent(this, DoVerifyHomeActivity.class);
            intent.putExtra("detail", mVerifyDetails);
            startActivity(intent);
            // Closing this screen means that pressing back in the resubmission flow does not
            // return to these outdated details.
            finish();
        }
    }

    @OnClick(R.id.btn_action)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_action:
                // mVerifyState mirrors the most recent showVerifyState call; state 0 hides the
                // button, so there is no branch for it.
                if (2 == mVerifyState) {
                    //重新认证
                    commitVerify();
                } else if (1 == mVerifyState) {
                    //取消认证
                    showCancelWarnDialog();
                }
                break;
        }
    }

    private void showCancelWarnDialog() {
        PopUpWindowAlertDialog.Builder builder = new PopUpWindowAlertDialog.Builder(
                this);
        builder.setMessage(getString(R.string.warn_cancel_verify), 18);
        builder.setTitle(null, 0);
        // The positive action dismisses the dialog before starting the delete request; the
        // negative action only dismisses it.
        builder.setPositiveButton(getString(R.string.action_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                deleteVerify();
            }
        });
        builder.setNegativeButton(getString(R.string.action_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create();

    }

    @Override
    public String getTitleCenter() {
        return getString(R.string.title_verify_home_verify);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_details;
    }

    @Override
    protected CustomTitle setCustomTitle() {
        // Title bar with a back icon on the left; the centre text comes from getTitleCenter.
        return new LeftAndRightTitle(R.drawable.img_back, this);
    }
}
