/*
 * onCreate binds the views, clears the shared Bimp.address picture list, then runs the initIntent,
 * initView and initData hooks in that order so a subclass can replace each step. The need* hooks
 * decide which inputs show, and the picture and column pickers report back through
 * onActivityResult, adding to Bimp.address or setting weiba_id. The send button runs
 * checkDataReady, initDraft, packageData and startUploadService in turn. Back checks needSaveDraft
 * and stores mDraft for the signed-in user. Bimp.address is reached through the class, not this
 * screen, so it is cleared on create, on back and after a successful send.
 */
package com.quareto.sociax.t4.android.weibo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quareto.sociax.api.Api;
import com.quareto.sociax.component.CustomTitle;
import com.quareto.sociax.component.LeftAndRightTitle;
import com.quareto.sociax.db.DraftSqlHelper;
import com.quareto.sociax.t4.android.Quareto;
import com.quareto.sociax.t4.android.img.Bimp;
import com.quareto.sociax.t4.android.video.ToastUtils;
import com.quareto.sociax.t4.android.we_media.main.MainBean;
import com.quareto.sociax.t4.android.we_media.sel_column.SelectColumnActivity;
import com.quareto.sociax.t4.model.ModelDraft;
import com.quareto.sociax.t4.model.ModelPost;
import com.quareto.sociax.thinksnsbase.network.ApiHttpClient;

import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import me.sybebex.www.R;

/**
 * The post composer: a title, a text and pictures (Bimp.address), the column it goes to, sent to
 * the server; on leaving, what was written is kept as a draft. Each kind of post says by its hooks
 * which parts it needs, checks its data and packs it into data.
 */
public class ActivityCreatePost extends ActivityCreateBase {
    /**
     * Request codes tell onActivityResult which picker answered; they only need to differ from
     * each other, and the column one is protected so subclasses can match it.
     */
    private static final int REQUEST_PICTURES = 98;
    protected static final int REQUEST_COLUMN = 99;
    /**
     * Cap on pictures per post; the picker is asked only for the room left, so with 3 already
     * picked it may return 9 - 3 = 6 more.
     */
    private static final int MAX_PICTURES = 9;

    /** What is sent; the kind of post sets it in initData. */
    protected Object data;
    /**
     * Column id from the column picker or from a draft; stays 0 until one is chosen, and goes into
     * the draft's feed id.
     */
    protected int weiba_id;
    /**
     * 1 shows the column selector; taken from the intent extra or the draft, 0 when missing.
     */
    protected int is_column;
    /**
     * Kind of post passed to createPost with data; from the extra "type", 0 when missing.
     */
    protected int type;
    /** The type the screen was opened with. */
    protected int oldType;
    protected TextView tv_sel_column;
    /**
     * Filled by getDraft and stored by addCacheDraft; a new one has id 0, which startUploadService
     * reads as never stored.
     */
    protected ModelDraft mDraft;

    private EditText mEtTitle;
    private EditText mEtContent;
    private LinearLayout mLlPictures;

    @Override
    public String getTitleCenter() {
        return getString(R.string.title_create_post);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_post;
    }

    @Override
    protected CustomTitle setCustomTitle() {
        return new LeftAndRightTitle(R.drawable.img_back, getString(R.string.post_send), this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEtTitle = (EditText) findViewById(R.id.et_title);
        mEtContent = (EditText) findViewById(R.id.et_content);
        mLlPictures = (LinearLayout) findViewById(R.id.ll_pictures);
        tv_sel_column = (TextView) findViewById(R.id.tv_sel_column);
        mDraft = new ModelDraft();
        // Cleared before initIntent and initData, because a draft's pictures are added to this
        // list later and leftovers from another screen would mix in.
        Bimp.address.clear();
        initIntent();
        initView();
        // Runs last so a subclass can show mDraft here, after initIntent has loaded it and
        // initView has set what is visible.
        initData();
    }

    protected void initIntent() {
        type = getIntent().getIntExtra("type", 0);
        // Kept apart from type so the draft reopens as the kind the screen was opened with.
        oldType = type;
        is_column = getIntent().getIntExtra("is_column", 0);
    }

    protected void initView() {
        // The hooks all answer false in this class, so the base screen shows only the text field;
        // subclasses switch parts on.
        mEtTitle.setVisibility(needEditTitle() ? View.VISIBLE : View.GONE);
        tv_sel_column.setVisibility(is_column == 1 ? View.VISIBLE : View.GONE);
        findViewById(R.id.iv_add_picture).setVisibility(needPicture() ? View.VISIBLE : View.GONE);
        tv_sel_column.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(v.getContext(), SelectColumnActivity.class), REQUEST_COLUMN);
            }
        });
        findViewById(R.id.iv_add_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), MultiImageSelectorActivity.class);
                // The picker gets the room left: with 9 allowed and 4 picked it may return at most
                // 5.
                intent.putExtra("max_select_count", MAX_PICTURES - Bimp.address.size());
                startActivityForResult(intent, REQUEST_PICTURES);
            }
        });
    }

    protected void initData() {
        // The base kind sends a ModelPost, and startUploadService casts data to ModelPost, so a
        // subclass that reaches that method must keep this type.
        data = new ModelPost();
    }

    protected boolean needEditTitle() {
        return false;
    }

    protected boolean needLocation() {
        return false;
    }

    protected boolean needPicture() {
        return false;
    }

    protected boolean needVideo() {
        return false;
    }

    protected boolean needAt() {
        return false;
    }

    protected boolean needTopic() {
        return false;
    }

    protected boolean needWordCount() {
        return false;
    }

    /**
     * Whether leaving keeps a draft: when anything was written or picked.
     */
    protected boolean needSaveDraft() {
        // getTextContent is trimmed, so text of only spaces keeps no draft unless a picture was
        // picked.
        return !TextUtils.isEmpty(getTextContent()) || Bimp.address.size() > 0;
    }

    /**
     * Fills mDraft with what the screen holds.
     */
    protected void getDraft() {
        mDraft.setContent(getTextContent());
        // A new list, so the later clears of Bimp.address leave the draft's pictures in place.
        mDraft.setImages(new ArrayList<>(Bimp.address));
        mDraft.setFeed_id(weiba_id);
        mDraft.setFeed_name(tv_sel_column.getText().toString());
        mDraft.setIs_column(is_column);
        // oldType rather than type, so the stored draft keeps the kind the screen opened as.
        mDraft.setType(oldType);
    }

    /**
     * Stores mDraft among the user's drafts.
     */
    protected void addCacheDraft() {
        // Drafts are stored under the uid of Quareto.getMy(), and a toast confirms the save.
        new DraftSqlHelper(this).saveDraft(Quareto.getMy().getUid(), mDraft);
        ToastUtils.showToast(R.string.draft_saved);
    }

    /**
     * Prepares mDraft for sending, from what the screen holds.
     */
    protected void initDraft() {
        getDraft();
    }

    protected boolean checkDataReady() {
        // Sending needs text or at least one picture; otherwise the tap does nothing and shows no
        // message.
        return !TextUtils.isEmpty(getTextContent()) || Bimp.address.size() > 0;
    }

    /**
     * Packs the screen's data into data and mDraft before sending.
     */
    protected void packageData() {
    }

    /**
     * Sends data with the pictures; on success the draft it came from goes, and the screen closes.
     */
    protected void startUploadService(Intent intent) {
        // The button is turned off so a second tap cannot send twice; onError turns it back on and
        // onSuccess closes the screen.
        getRightView().setEnabled(false);
        new Api.WeibaApi().createPost((ModelPost) data, type, Bimp.address, new ApiHttpClient.HttpResponseListener() {
            @Override
            public void onSuccess(Object result) {
                ToastUtils.showToast(String.valueOf(result));
                // Only a draft with a nonzero id, as one opened from storage, is deleted after
                // sending.
                if (mDraft.getId() != 0) {
                    new DraftSqlHelper(ActivityCreatePost.this).deleteDraft(mDraft);
                }
                // Cleared after the request has been given the list, so the next composer starts
                // with no pictures.
                Bimp.address.clear();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(Object err) {
                getRightView().setEnabled(true);
                ToastUtils.showToast(String.valueOf(err));
            }
        });
    }

    public String getTextContent() {
        // Trimmed, so the emptiness checks ignore leading and trailing spaces and newlines.
        return mEtContent.getText().toString().trim();
    }

    public String getEditTitle() {
        return mEtTitle.getText().toString().trim();
    }

    public void setEditTitle(String title) {
        mEtTitle.setText(title);
    }

    /**
     * Shows the content and pictures of mDraft.
     */
    protected void showDraft() {
        mEtContent.setText(mDraft.getContent());
        tv_sel_column.setText(mDraft.getFeed_name());
        // Added, not replaced, which relies on the clear in onCreate having emptied the list
        // first.
        Bimp.address.addAll(mDraft.getImages());
        showPictures();
    }

    private void showPictures() {
        // Rebuilt from scratch each time, so after any addition every picture shows once, in list
        // order, as a square of post_picture_size.
        mLlPictures.removeAllViews();
        int size = getResources().getDimensionPixelSize(R.dimen.post_picture_size);
        for (String path : Bimp.address) {
            ImageView picture = new ImageView(this);
            picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mLlPictures.addView(picture, new LinearLayout.LayoutParams(size, size));
            Glide.with(this).load(path).into(picture);
        }
    }

    @Override
    public View.OnClickListener getRightListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters: initDraft fills mDraft, packageData may read it and fills data,
                // then the upload sends data; the empty Intent is not read by startUploadService.
                if (checkDataReady()) {
                    initDraft();
                    packageData();
                    startUploadService(new Intent());
                }
            }
        };
    }

    @Override
    public View.OnClickListener getLeftListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        };
    }

    @Override
    public void onBackPressed() {
        // Leaving with content stores it as a draft without asking; the shared picture list is
        // cleared either way.
        if (needSaveDraft()) {
            getDraft();
            addCacheDraft();
        }
        Bimp.address.clear();
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a reply without data changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_PICTURES) {
            // Appended to the pictures already there, the picker having been limited to the room
            // left.
            Bimp.address.addAll(data.getStringArrayListExtra("select_result"));
            showPictures();
        } else if (requestCode == REQUEST_COLUMN) {
            MainBean.ColumnBean column = (MainBean.ColumnBean) data.getSerializableExtra("currentColumn");
            // The id is kept for the draft's feed id; the name is shown on the selector and also
            // saved as the draft's feed name.
            weiba_id = column.getWeiba_id();
            tv_sel_column.setText(column.getWeiba_name());
        }
    }
}
