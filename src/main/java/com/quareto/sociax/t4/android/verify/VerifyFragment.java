/*
 * Collects a user's verification request (an optional category, organization or real name,
 * identity number, contact, an optional note and image attachments) and submits it. The arguments
 * carry the chosen verification type and any earlier details: initIntentData reads them, initView
 * shapes the form and pre-loads attachments, and initData fills the text fields. Attachments are
 * tracked in two lists: mAttachList holds every image shown in the grid, and mAttaches holds only
 * the local file paths from the camera or gallery that still need uploading. On submit, checkData
 * validates the form and packageData reads it. doCommit then uploads any new images first and
 * sends the request with all attachment ids joined by "|".
 */
package com.quareto.sociax.t4.android.verify;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quareto.sociax.api.ApiVerify;
import com.quareto.sociax.constant.Verify;
import com.quareto.sociax.t4.android.Quareto;
import com.quareto.sociax.t4.android.img.PhotoActivity;
import com.quareto.sociax.t4.android.popupwindow.PopupWindowListDialog;
import com.quareto.sociax.t4.android.video.ToastUtils;
import com.quareto.sociax.t4.component.SmallDialog;
import com.quareto.sociax.t4.model.EventBusModel;
import com.quareto.sociax.t4.model.ModelAttach;
import com.quareto.sociax.t4.model.ModelBackMessage;
import com.quareto.sociax.t4.model.VerifyDetails;
import com.quareto.sociax.t4.model.VerifyModel;
import com.quareto.sociax.t4.unit.UnitSociax;
import com.quareto.sociax.thinksnsbase.base.BaseFragment;
import com.quareto.sociax.thinksnsbase.utils.TintManager;
import com.quareto.sociax.thinksnsbase.utils.WordCount;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import me.sybebex.www.R;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class VerifyFragment extends BaseFragment {

    @BindView(R.id.ll_verify_classify) LinearLayout mLlVerifyClassify;
    @BindView(R.id.tv_verify_classify) TextView mTvVerifyClassify;
    @BindView(R.id.ll_organization_name) LinearLayout mLlOrganizationName;
    @BindView(R.id.et_organization_name) EditText mEtOrganizationName;
    @BindView(R.id.tv_key_name) TextView mTvKeyName;
    @BindView(R.id.et_manager_name) EditText mEtManagerName;
    @BindView(R.id.et_identify_id) EditText mEtIdentityId;
    @BindView(R.id.et_contact) EditText mEtContact;
    @BindView(R.id.et_extra) EditText mEtExtra;
    @BindView(R.id.ll_identity_card_dec) LinearLayout mLlCardDec;
    @BindView(R.id.iv_camera) ImageView mIvCamera;
    @BindView(R.id.ll_attach_container) LinearLayout mLlAttachContainer;
    @BindView(R.id.gv_attach) GridView mGvAttach;
    @BindView(R.id.btn_action) Button mBtnAction;
    @BindView(R.id.tv_verify_attach_dec) TextView mTvAttachDec;


    /**
     * Created only when the chosen type has child categories; while it is null, a tap on the
     * category text does nothing.
     */
    private VerifyTypePopupWindow mClassifyPopupWindow;

    private VerifyAttachAdapter mAttachAdapter;
    /**
     * Every attachment shown in the grid, in grid order: entries loaded from earlier details plus
     * entries added from the camera or gallery, which only have an image URL set.
     */
    private List<ModelAttach> mAttachList;
    /**
     * Local paths picked in this session that still have to be uploaded; it is passed back to the
     * gallery picker as its default selection.
     */
    private List<String> mAttaches;
    private SmallDialog mSmallDialog;

    private VerifyDetails mVerifyDetails;
    /**
     * Category sent with the request; set to the first child by default, replaced by the saved
     * category from earlier details, and changed by the popup.
     */
    private VerifyModel mSelectVerifyTypeItem;
    private VerifyModel mUserVerifyType;
    /**
     * Numeric verify id parsed from mUserVerifyType; the value 6 switches the form to the
     * organization layout and makes the organization name required.
     */
    private int mVerifyType;

    public static final int EXTRA_MAX_COUNT = 120;
    /**
     * Target file for the camera capture, kept in a field so onActivityResult can find the photo
     * under request code 155.
     */
    private File cameraFile;
    /**
     * Set when the photo viewer is opened and cleared in onResume, so receiveDeleteImage acts only
     * on delete events that arrive while the viewer is open.
     */
    private boolean hasLookImage = false;

    /**
     * Either argument may be null, and a null argument is simply left out of the bundle;
     * initIntentData reads the same keys, "data" and "detail".
     */
    public static VerifyFragment newInstance(VerifyDetails verifyDetails, VerifyModel verifyModel) {
        VerifyFragment verifyFragment = new VerifyFragment();
        Bundle args = new Bundle();
        if (verifyModel != null)
            args.putSerializable("data", verifyModel);
        if (verifyDetails != null)
            args.putSerializable("detail", verifyDetails);
        verifyFragment.setArguments(args);

        return verifyFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_verify;
    }

    @Override
    protected void initIntentData() {
        super.initIntentData();
        if (getArguments() != null) {
            mUserVerifyType = (VerifyModel) getArguments().getSerializable("data");
            // Integer.parseInt throws NumberFormatException if the verify id is not a number; with
            // no type given, mVerifyType stays 0.
            if (mUserVerifyType != null) mVerifyType = Integer.parseInt(mUserVerifyType.getVerify_id());
            mVerifyDetails = (VerifyDetails) getArguments().getSerializable("detail");
            // Earlier details are kept only when they belong to the same user group as the
            // requested type, so the form is not pre-filled with data from another type.
            if (mVerifyDetails != null && mVerifyDetails.getUsergroup_id() != mVerifyType) {
                mVerifyDetails = null;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from the photo viewer resumes this fragment, which ends the period in which
        // delete events are honored.
        this.hasLookImage = false;
    }

    /**
     * Also called again from refreshUserVerifyType with a null view, which is harmless because the
     * parameter is not read; the lists are reused and the adapter is rebuilt on each call.
     */
    @Override
    public void initView(View view) {
        //修改相机图标颜色
        TintManager.setTint(R.color.themeColor, mIvCamera.getDrawable());

        if (mAttachList == null) {
            mAttachList = new ArrayList<ModelAttach>();
        }
        if (mAttaches == null) {
            mAttaches = new ArrayList<String>();
        }
        if (mVerifyType == 6) {
            mLlOrganizationName.setVisibility(View.VISIBLE);
            mTvKeyName.setText(R.string.key_manager_name);
            mEtManagerName.setHint(R.string.hint_manager_name);
            mTvAttachDec.setHint(R.string.hint_verify_attach_organization);
        } else {
            mLlOrganizationName.setVisibility(View.GONE);
            mTvKeyName.setText(R.string.key_real_name);
            mEtManagerName.setHint(R.string.hint_real_name);
            mTvAttachDec.setHint(R.string.hint_verify_attach_other);
        }
        // With child categories, the first child is preselected so checkData's empty-category test
        // passes unless the popup supplies a title-less item.
        if (mUserVerifyType != null && !mUserVerifyType.getChild().isEmpty()) {
            initVerifyItemPopupWindow(mUserVerifyType.getChild());
            mLlVerifyClassify.setVisibility(View.VISIBLE);
            mSelectVerifyTypeItem = mUserVerifyType.getChild().get(0);
            mTvVerifyClassify.setText(mSelectVerifyTypeItem.getTitle());
        } else {
            mLlVerifyClassify.setVisibility(View.GONE);
            mSelectVerifyTypeItem = null;
        }

        // 更新界面中认证分类
        if (mVerifyDetails != null) {
            // A saved category from earlier details overrides the default first child;
            // showUserVerifyInfo later puts its title into the text view.
            if (mVerifyDetails.getUser_verified_category() != null)
                mSelectVerifyTypeItem = mVerifyDetails.getUser_verified_category();
            // Entries from earlier details carry attach ids, so doCommit sends them again without
            // re-uploading them.
            mAttachList.addAll(mVerifyDetails.getAttach_id());
        }

        if (mSmallDialog == null) {
            mSmallDialog = new SmallDialog(getActivity(), getString(R.string.progress_committing));
        }
        mAttachAdapter = new VerifyAttachAdapter(getActivity(), mGvAttach);
        mGvAttach.setAdapter(mAttachAdapter);
        mAttachAdapter.setData(mAttachList);
        // Shows the grid when there is at least one attachment, otherwise shows the description
        // block that prompts for one.
        showAttachView(!mAttachList.isEmpty());
    }

    @Override
    protected void initData() {
        super.initData();
        showUserVerifyInfo(mVerifyDetails);

    }

    @Override
    protected void initListener() {
        super.initListener();
        // Limits the extra text to EXTRA_MAX_COUNT characters. textOverCount gets that limit, and
        // it is shown in the toast.
        WordCount wordCount = new WordCount(mEtExtra, EXTRA_MAX_COUNT, false);
        wordCount.setTextChangeListener(new WordCount.TextChangeListener() {
            @Override
            public void textChange(Editable editable) {
            }

            @Override
            public void textOverCount(int overCount) {
                ToastUtils.showToast(String.format(getString(R.string.format_out_of_content_length), overCount));
            }
        });
        mEtExtra.addTextChangedListener(wordCount);

        mIvCamera.setOnClickListener(this);
        mBtnAction.setOnClickListener(this);
        mTvVerifyClassify.setOnClickListener(this);
        mTvAttachDec.setOnClickListener(this);
        mGvAttach.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to the list size, one past the last attachment, is treated as
                // the add slot.
                if (position == mAttachList.size()) {
                    // 添加行为
                    showSelectImageDialog();
                } else {
                    // Opening the viewer enables delete handling; it gets the tapped index under
                    // "ID" and every image URL, both local paths and server URLs.
                    hasLookImage = true;
                    Intent intent = new Intent(getActivity(), PhotoActivity.class);
                    intent.putExtra("ID", position);
                    List<String> data = new ArrayList<String>();
                    for (ModelAttach attach : mAttachList) {
                        data.add(attach.getImage_url());
                    }
                    intent.putStringArrayListExtra("data", (ArrayList<String>) data);
                    startActivityForResult(intent, 169);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The popup is anchored to the submit button.
            case R.id.tv_verify_classify:
                if (mClassifyPopupWindow != null)
                    mClassifyPopupWindow.show(mBtnAction, Gravity.BOTTOM);
                break;
            case R.id.iv_camera:
            case R.id.tv_verify_attach_dec:
                showSelectImageDialog();
                break;
            case R.id.btn_action:
                if (checkData()) {
                    doCommit(packageData());
                }
                break;
        }
    }

    /**
     * 检查数据
     */
    private boolean checkData() {
        boolean result = false;
        if (mLlVerifyClassify.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mTvVerifyClassify.getText())) {
            ToastUtils.showToast(getString(R.string.tip_pre_pls_input));
        } else if (mVerifyType == 6 && TextUtils.isEmpty(mEtOrganizationName.getText())) {
            ToastUtils.showToast(getString(R.string.hint_organization_name));
        } else if (TextUtils.isEmpty(mEtManagerName.getText())) {
            if (mVerifyType == 6) {
                ToastUtils.showToast(getString(R.string.tip_pre_pls_input) + getString(R.string.hint_manager_name));
            } else {
                ToastUtils.showToast(getString(R.string.tip_pre_pls_input) + getString(R.string.hint_real_name));
            }
        } else if (TextUtils.isEmpty(mEtIdentityId.getText())) {
            ToastUtils.showToast(getString(R.string.tip_pre_pls_input) + getString(R.string.hint_identity_id));
        } else if (TextUtils.isEmpty(mEtContact.getText())) {
            ToastUtils.showToast(getString(R.string.tip_pre_pls_input) + getString(R.string.hint_contact_way));
        }
        else {
            result = true;
        }
        return result;
    }

    /**
     * 封装从界面上获取的数据
     */
    private VerifyDetails packageData() {
        VerifyDetails verifyDetails = new VerifyDetails();
        verifyDetails.setUsergroup_id(mVerifyType);
        verifyDetails.setUser_verified_category(mSelectVerifyTypeItem);
        verifyDetails.setCompany(mEtOrganizationName.getText().toString().trim());
        verifyDetails.setRealname(mEtManagerName.getText().toString().trim());
        verifyDetails.setIdcard(mEtIdentityId.getText().toString().trim());
        verifyDetails.setPhone(mEtContact.getText().toString().trim());
        verifyDetails.setReason(String.valueOf(mEtExtra.getText()).trim());

        return verifyDetails;
    }

    /**
     * 提交数据
     */
    private void doCommit(final VerifyDetails verifyDetail) {
        mSmallDialog.show();
        String attach_id = "";
        // Only entries with an attach id, that is, those already on the server, go into the list.
        // Each id gets a trailing "|", so ids 12 and 13 give "12|13|".
        for (ModelAttach tempAttach : mAttachList) {
            if (!TextUtils.isEmpty(tempAttach.getAttach_id())) {
                attach_id += (tempAttach.getAttach_id() + "|");
            }
        }
        if (mAttaches != null && !mAttaches.isEmpty()) {
            // The trailing "|" is kept here so the ids returned by the upload are appended
            // directly: "12|" plus "34|35" gives "12|34|35".
            uploadPic(attach_id, mAttaches, verifyDetail);
        } else {
            if (!TextUtils.isEmpty(attach_id)) {
                // With nothing to upload, the last "|" is cut, so "12|13|" becomes "12|13"; an
                // empty string is sent as is.
                attach_id = attach_id.substring(0, attach_id.length() - 1);
            }
            commitVerifyInfo(verifyDetail, attach_id);
        }
    }

    /**
     * 上传图片
     */
    private void uploadPic(final String oldAttachIds, List<String> path, final VerifyDetails verifyDetail) {
        ApiVerify.getInstance().uploadPic(path, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToast(R.string.net_fail);
                mSmallDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (1 == jsonObject.optInt("status")) {
                        String attach_ids = jsonObject.optString("attach_ids");
                        attach_ids = (TextUtils.isEmpty(oldAttachIds) ? "" : oldAttachIds) + attach_ids;
                        commitVerifyInfo(verifyDetail, attach_ids);
                    } else {
                        // A non-1 status stops the submission and shows the server's "msg".
                        mSmallDialog.dismiss();
                        ToastUtils.showToast(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    // Malformed JSON only closes the dialog, with no message to the user.
                    e.printStackTrace();
                    mSmallDialog.dismiss();
                }
            }
        });
    }

    /**
     * Sends the request with the joined attachment ids and shows the server message whatever the
     * outcome.
     */
    private void commitVerifyInfo(VerifyDetails verifyDetail, String attach_ids) {
        ApiVerify.getInstance().doAuthenticate(verifyDetail, attach_ids, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mSmallDialog.dismiss();
                ToastUtils.showToast(R.string.net_fail);
            }

            @Override
            public void onResponse(String response, int id) {
                ModelBackMessage backMsg = new ModelBackMessage(response);
                mSmallDialog.dismiss();
                ToastUtils.showToast(backMsg.getMsg());

                if (backMsg.isSuccess()) {
                    // On success, the current user's verified state is set to 0, with a new
                    // details object created if there was none, before the host activity is
                    // closed.
                    VerifyDetails myVerify = Quareto.getMy().getVerified();
                    if (myVerify == null)
                        myVerify = new VerifyDetails();
                    myVerify.setVerified(0);
                    Quareto.getMy().setVerified(myVerify);

                    getActivity().finish();
                }
            }
        });
    }

    /**
     * 显示选择图片的对话框
     */
    private void showSelectImageDialog() {
        PopupWindowListDialog.Builder builder = new PopupWindowListDialog.Builder(getContext());
        builder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    // 相册
                    selectMultiMedia(Verify.MAX_ATTACH_COUNT - mAttachList.size());
                } else if (position == 1) {
                    // 调用相机
                    selectPicFromCamera();
                } else {
                    builder.dismiss();
                }
            }
        });
        List<String> datas = Arrays.asList(getResources().getStringArray(R.array.item_select_photo));
        builder.create(datas);
    }

    /**
     * 照相获取图片
     */
    private void selectPicFromCamera() {
        if (!UnitSociax.isExitsSdcard()) {
            ToastUtils.showToast(R.string.tip_sd_card_unmounted);
            return;
        }
        cameraFile = new File(Environment.getExternalStorageDirectory(), "sybebex/image_cache");
        if (!cameraFile.exists()) {
            //noinspection ResultOfMethodCallIgnored
            cameraFile.mkdirs();
        }
        cameraFile = new File(cameraFile, System.currentTimeMillis() + ".jpg");
        // The camera app writes the full-size image to cameraFile through EXTRA_OUTPUT; the result
        // comes back under request code 155.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(
                MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile)), 155);
    }

    /**
     * 多选图片
     */
    private void selectMultiMedia(int maxCount) {
        Intent getImage = new Intent(getActivity(),
                MultiImageSelectorActivity.class);
        getImage.putExtra("max_select_count", maxCount);
        getImage.putExtra("show_category", "show_img");
        getImage.putExtra("show_camera", false);
        getImage.putExtra("select_count_mode", 1);
        getImage.putStringArrayListExtra("default_list",
                (ArrayList<String>) mAttaches);
        startActivityForResult(getImage, 156);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and so is code 169 from the photo viewer, which
        // has no case here.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 155:
                    // The photo is added only if the file was actually written; mAttachList and
                    // mAttaches both get it so it is shown and later uploaded.
                    if (cameraFile != null && cameraFile.exists()) {
                        String cameraPath = cameraFile.getAbsolutePath();
                        ModelAttach attach = new ModelAttach();
                        attach.setImage_url(cameraPath);
                        mAttachList.add(attach);
                        mAttaches.add(cameraPath);
                        showAttachView(!mAttachList.isEmpty());
                        mAttachAdapter.notifyDataSetChanged();
                    }
                    break;
                case 156:
                    if (data != null) {
                        // The picker's result may include paths preselected from mAttaches; the
                        // contains check skips those, so no image is added twice.
                        List<String> photoList = data
                                .getStringArrayListExtra("select_result");
                        for (String addr : photoList) {
                            // Adding stops once the grid holds Verify.MAX_ATTACH_COUNT items,
                            // which drops any extra picks.
                            if (mAttachList.size() == Verify.MAX_ATTACH_COUNT) {
                                break;
                            }
                            if (!mAttaches.contains(addr)) {
                                mAttaches.add(addr);
                                ModelAttach addAttach = new ModelAttach();
                                addAttach.setImage_url(addr);
                                mAttachList.add(addAttach);
                            }
                        }
                        showAttachView(!mAttachList.isEmpty());
                        mAttachAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    /**
     * 认证分类Popup
     */
    private void initVerifyItemPopupWindow(List<VerifyModel> typeItemList) {
        mClassifyPopupWindow = new VerifyTypePopupWindow(getActivity(), typeItemList);
        mClassifyPopupWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row of the popup carries its VerifyModel as the view tag, which becomes the
                // selected category.
                mSelectVerifyTypeItem = (VerifyModel) v.getTag();
                mTvVerifyClassify.setText(mSelectVerifyTypeItem.getTitle());
            }
        });
    }

    /**
     * 认证图片的控制
     */
    private void showCardImageView(Object path) {
        // A null path, or one whose string form is empty, shows the ID card description; anything
        // else hides it.
        if (path == null || TextUtils.isEmpty(String.valueOf(path))) {
            mLlCardDec.setVisibility(View.VISIBLE);
        } else {
            mLlCardDec.setVisibility(View.GONE);

            if (path instanceof String) {

            } else if (path instanceof Bitmap) {

            }
        }
    }

    /**
     * 设置用户信息
     */
    private void showUserVerifyInfo(VerifyDetails verifyDetail) {
        if (verifyDetail != null) {
            if (mSelectVerifyTypeItem != null) mTvVerifyClassify.setText(mSelectVerifyTypeItem.getTitle());
            if (!TextUtils.isEmpty(verifyDetail.getCompany())) mEtOrganizationName.setText(verifyDetail.getCompany());
            if (!TextUtils.isEmpty(verifyDetail.getRealname())) mEtManagerName.setText(verifyDetail.getRealname());
            if (!TextUtils.isEmpty(verifyDetail.getIdcard())) mEtIdentityId.setText(verifyDetail.getIdcard());
            if (!TextUtils.isEmpty(verifyDetail.getPhone())) mEtContact.setText(verifyDetail.getPhone());
            if (!TextUtils.isEmpty(verifyDetail.getReason())) mEtExtra.setText(verifyDetail.getReason());
            if (verifyDetail.getAttach_id() != null && !verifyDetail.getAttach_id().isEmpty()) {
                showCardImageView(mAttachList);
            }
        }
    }

    /**
     * 当重新选择认证类型后，进行一系列的数据刷新
     */
    public void refreshUserVerifyType(VerifyModel verifyType, VerifyDetails verifyDetail) {
        mUserVerifyType = verifyType;
        mVerifyType = Integer.parseInt(verifyType.getVerify_id());
        mVerifyDetails = verifyDetail;
        if (verifyDetail != null && verifyDetail.getUsergroup_id() != mVerifyType) {
            mVerifyDetails = null;
        }
        if (mAttachList != null) mAttachList.clear();
        if (mAttaches != null) mAttaches.clear();
        initView(null);
        showUserVerifyInfo(mVerifyDetails);
    }

    /**
     * 显示认证文件说明界面
     */
    private void showAttachView(boolean show) {
        if (show) {
            mLlCardDec.setVisibility(View.GONE);
            mLlAttachContainer.setVisibility(View.VISIBLE);
        } else {
            mLlCardDec.setVisibility(View.VISIBLE);
            mLlAttachContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Subscribe
    public void receiveDeleteImage(EventBusModel msg){
        if(this.hasLookImage && msg.getType()  == 1){
            String deleteUrlOrPath = msg.getData();
            this.mAttaches.remove(deleteUrlOrPath);
            for(int i = 0 ;i< this.mAttachList.size();i++){
                if(deleteUrlOrPath.equals(this.mAttachList.get(i).getImage_url())){
                    this.mAttachList.remove(i);
                    break;
                }
            }
            this.mAttachAdapter.notifyDataSetChanged();
        }
    }
}
