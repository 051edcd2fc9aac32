/*
 * Reopens a saved post draft in the inherited weibo draft editor, restoring its title and treating
 * the draft's feed_id as the weiba_id of the target board or column. The draft's type is set to 27
 * when the draft is initialised and again for upload. It is put back to oldType when the post is
 * packaged or cached locally. The column picker result can replace weiba_id, and checkDataReady
 * then requires a title, content and a non-zero weiba_id.
 */
package com.quareto.sociax.t4.android.weibo;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.quareto.sociax.t4.android.video.ToastUtils;
import com.quareto.sociax.t4.android.we_media.main.MainBean;
import com.quareto.sociax.t4.model.ModelPost;
import com.quareto.sociax.unit.ByteConvertUtil;

public class ActivityEditPostDraft extends ActivityEditWeiboDraft{
    private String postTitle;
    private int weiba_id;
    @Override
    protected void initIntent() {
        super.initIntent();
        postTitle = mDraft.getTitle();
        // On a post draft, feed_id holds the weiba_id that packageData writes there.
        weiba_id = mDraft.getFeed_id();
        mDraft.setType(type);
    }

    @Override
    protected boolean needLocation() {
        return false;
    }

    @Override
    protected void initData() {
        data = new ModelPost();
        super.initData();
        // An empty saved title leaves the title field as the parent set it.
        if(!TextUtils.isEmpty(postTitle)){
            setEditTitle(postTitle);
        }
    }

    @Override
    protected boolean needVideo() {
        return false;
    }

    @Override
    protected boolean needEditTitle() {
        return true;
    }

    @Override
    protected void initDraft() {
        super.initDraft();
        mDraft.setType(27);
    }

    @Override
    protected void startUploadService(Intent intent) {
        // The type is forced to 27 just before the parent starts uploading.
        type = 27;
        super.startUploadService(intent);
    }

    @Override
    protected void packageData() {
        ((ModelPost)data).setTitle(getEditTitle());
        ((ModelPost)data).setContent(getTextContent());
        ((ModelPost)data).setWeiba_id(weiba_id);
        type = oldType;

        mDraft.setFeed_id(weiba_id);
        mDraft.setType(type);
    }

    @Override
    protected boolean checkDataReady() {
        if(TextUtils.isEmpty(getEditTitle())){
            Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }else if(ByteConvertUtil.getByteLength(getEditTitle().trim())>40){
            ToastUtils.showToast("标题不能超过20字");
            return false;
        }else if(TextUtils.isEmpty(getTextContent())){
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }else if(weiba_id == 0 && is_column == 1){
            ToastUtils.showToast("栏目不能为空");
            return false;
        }else if(weiba_id ==0){
            Toast.makeText(this, "未知微吧分类", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    protected boolean needSaveDraft() {
        // A changed title alone is enough to save; otherwise the parent decides.
        return !mDraft.getTitle().equals(getEditTitle())?true:super.needSaveDraft();
    }

    @Override
    protected void addCacheDraft() {
        // The cached copy keeps oldType, not the 27 set in initDraft.
        mDraft.setType(oldType);
        super.addCacheDraft();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The column picker returns the chosen column, whose id replaces the draft's weiba_id.
                case REQUEST_COLUMN:
                    MainBean.ColumnBean columnBean = (MainBean.ColumnBean) data.getSerializableExtra("currentColumn");
                    weiba_id = columnBean.getWeiba_id();
                    tv_sel_column.setText(columnBean.getWeiba_name());
                    break;

            }
        }
    }
}
