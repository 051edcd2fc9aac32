/*
 * Sets up the inherited post editor for a column post: the switches enable the title and pictures
 * and disable location, video, mentions, topics and word count. checkDataReady gates sending.
 * packageData then fills a ModelPost and stamps the draft with the column id, is_column and the
 * restored type.
 */
package com.quareto.sociax.t4.android.weibo;

import android.text.TextUtils;

import com.quareto.sociax.t4.android.img.Bimp;
import com.quareto.sociax.t4.android.video.ToastUtils;
import com.quareto.sociax.t4.model.ModelPost;
import com.quareto.sociax.unit.ByteConvertUtil;

import me.sybebex.www.R;

/**
 * 帖子发帖页
 * 添加栏目布局
 * 去除底部控件：位置
 */

public class ActivityCreateColumnPost extends ActivityCreatePost {
    @Override
    protected void initIntent() {
        super.initIntent();
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        // Supplies the ModelPost that packageData casts data to.
        data = new ModelPost();
    }

    @Override
    protected boolean needEditTitle() {
        return true;
    }

    @Override
    protected boolean needLocation() {
        return false;
    }

    @Override
    protected boolean needPicture() {
        return true;
    }

    @Override
    protected boolean needVideo() {
        return false;
    }


    @Override
    protected boolean needAt() {
        return false;
    }

    @Override
    protected boolean needTopic() {
        return false;
    }

    @Override
    protected boolean needSaveDraft() {
        // Text, a title or any picked image in Bimp.address makes the draft worth saving.
        return !TextUtils.isEmpty(getTextContent()) || !TextUtils.isEmpty(getEditTitle()) || Bimp.address.size()>0;
    }

    @Override
    protected boolean needWordCount() {
        return false;
    }

    @Override
    protected void getDraft() {
        super.getDraft();
        mDraft.setTitle(getEditTitle());
    }

    @Override
    protected void addCacheDraft() {
        super.addCacheDraft();
    }

    @Override
    protected boolean checkDataReady() {
        if (TextUtils.isEmpty(getEditTitle())) {
            ToastUtils.showToast("标题不能为空");
            return false;
        } else if(ByteConvertUtil.getByteLength(getEditTitle().trim())>40){
            ToastUtils.showToast("标题不能超过20字");
            return false;
        } else if(weiba_id == 0 || TextUtils.isEmpty(tv_sel_column.getText())){
            ToastUtils.showToast("栏目不能为空");
            return false;
        }else if(TextUtils.isEmpty(getTextContent()) && Bimp.address.size()==0){
            ToastUtils.showToast("内容不能为空");
            return false;
        }
        return true;
    }

    @Override
    protected void packageData() {
        ((ModelPost) data).setTitle(getEditTitle());
        ((ModelPost) data).setContent(TextUtils.isEmpty(getTextContent()) ? getString(R.string.text_default_post_content) : getTextContent());
        ((ModelPost) data).setWeiba_id(weiba_id);
        // The type is restored to oldType before it is written into the draft.
        type = oldType;

        mDraft.setFeed_id(weiba_id);
        mDraft.setIs_column(is_column);
        mDraft.setType(type);
    }
}
