/*
 * Overrides the composer's hooks: initIntent takes type, column flag and column id from the stored
 * draft, initData shows it after the base has set data, pictures are always on, and the title goes
 * into the draft when a subclass edits one. mDraft keeps its stored id, so a successful send
 * deletes it.
 */
package com.quareto.sociax.t4.android.weibo;

import com.quareto.sociax.t4.android.img.Bimp;
import com.quareto.sociax.t4.model.ModelDraft;

import me.sybebex.www.R;

/**
 * The composer on a kept draft (the extra "draft"): it opens with the draft's text, pictures and
 * column, keeps the changes in the same draft on leaving, and drops the draft once it is sent.
 */
public class ActivityEditWeiboDraft extends ActivityCreatePost {

    @Override
    public String getTitleCenter() {
        return getString(R.string.title_edit_draft);
    }

    @Override
    protected void initIntent() {
        // The "draft" extra must be present; every line below reads from it.
        mDraft = (ModelDraft) getIntent().getSerializableExtra("draft");
        type = mDraft.getType();
        oldType = type;
        is_column = mDraft.getIs_column();
        weiba_id = mDraft.getFeed_id();
    }

    @Override
    protected void initData() {
        super.initData();
        showDraft();
    }

    @Override
    protected boolean needPicture() {
        return true;
    }

    @Override
    protected void getDraft() {
        super.getDraft();
        if (needEditTitle()) {
            mDraft.setTitle(getEditTitle());
        }
    }

    /**
     * Whether the text or the pictures differ from the draft's.
     */
    @Override
    protected boolean needSaveDraft() {
        // List equals also compares order, so reordered pictures count as a change; a draft whose
        // content is null always counts as changed.
        return !getTextContent().equals(mDraft.getContent()) || !Bimp.address.equals(mDraft.getImages());
    }
}
