/*
 * Fills comment rows for the replay detail list from ModelCommentV2 entries. A null entry stands
 * for the empty state, and a non-null entry gets avatar, display name, relative time, linked
 * content and an optional group badge. Avatar taps open the author's home unless privacy blocks
 * it. Content taps go to the adapter's item click listener. getMaxId gives the paging cursor taken
 * from the last entry.
 */
package com.quareto.sociax.t4.android.we_media.zhibo.detail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quareto.sociax.t4.android.Quareto;
import com.quareto.sociax.t4.android.video.ToastUtils;
import com.quareto.sociax.t4.android.we_media.base.ExpandCommonAdapter;
import com.quareto.sociax.t4.android.we_media.main.ActivityWeMedia;
import com.quareto.sociax.t4.component.GlideCircleTransform;
import com.quareto.sociax.t4.component.GlideRoundTransform;
import com.quareto.sociax.t4.model.ModelCommentV2;
import com.quareto.sociax.t4.model.ModelRewardUser;
import com.quareto.sociax.t4.unit.UiUtils;
import com.quareto.sociax.t4.unit.UnitSociax;
import com.quareto.sociax.thinksnsbase.exception.TimeIsOutFriendly;
import com.quareto.sociax.thinksnsbase.utils.TimeHelper;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import me.sybebex.www.R;

public class ZBReplyCommentAdapter extends ExpandCommonAdapter<ModelCommentV2> {
    private UnitSociax unit;
    GlideCircleTransform mCircleTransform;

    public ZBReplyCommentAdapter(Context context, List<ModelCommentV2> datas) {
        super(context, R.layout.listitem_comment_list, datas);
        unit = new UnitSociax(context);
        // One circle transform is reused for every avatar, while each group badge creates a new
        // round transform.
        mCircleTransform = new GlideCircleTransform(mContext);
    }

    @Override
    protected void convert(final ViewHolder holder, final ModelCommentV2 commentV2, final int position) {
        LinearLayout llContentContainer = (LinearLayout) holder.getView(R.id.ll_content);
        LinearLayout llEmpty = (LinearLayout) holder.getView(R.id.ll_empty);

        // A null entry shows the empty-state row in place of the content block.
        if (commentV2 == null) {
            llContentContainer.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
            llContentContainer.setVisibility(View.VISIBLE);
                ModelRewardUser user_info = commentV2.user_info;
                ImageView ivHead = (ImageView) holder.getView(R.id.img_comment_userface);
                TextView tvName = (TextView) holder.getView(R.id.tv_comment_uname);
                TextView tvTime = (TextView) holder.getView(R.id.tv_comment_ctime);
                TextView tvContent = (TextView) holder.getView(R.id.tv_comment_content);
                LinearLayout llGroup = (LinearLayout) holder.getView(R.id.ll_user_group);
                unit.showContentLinkViewAndLinkMovementchat(null, commentV2.content, commentV2.to_uid, tvContent, 14);
                // user_info and its avatar are read without null checks, so every non-null comment
                // needs both set. The presenter fills them for comments posted on this device.
                UiUtils.loadImage(mContext, mCircleTransform, ivHead, user_info.avatar.avatar_middle, R.drawable.default_user);
                // A non-empty remark is shown in place of the user name.
                tvName.setText(TextUtils.isEmpty(user_info.remark) ? user_info.uname : user_info.remark);
                // If friendlyTime throws, the comment has no time and the time view is emptied.
                try {
                    tvTime.setText(TimeHelper.friendlyTime(commentV2.ctime));
                } catch (TimeIsOutFriendly timeIsOutFriendly) {
                    timeIsOutFriendly.printStackTrace();
                    tvTime.setText("");
                }
                //用户组
                if (commentV2.user_info.user_group != null && !commentV2.user_info.user_group.isEmpty()) {
                    List<String> ugroup = commentV2.user_info.user_group;
                    // Rows are recycled, so old badges are cleared before adding one; only the
                    // first group URL is shown.
                    llGroup.removeAllViews();
                    ImageView smView = new ImageView(mContext);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    lp.setMargins(0, 0, 0, 0);
                    smView.setLayoutParams(lp);
                    UiUtils.loadImage(mContext, new GlideRoundTransform(mContext), smView, ugroup.get(0), 0);
                    llGroup.addView(smView);
                    llGroup.setVisibility(View.VISIBLE);
                } else {
                    // A null or empty group list hides the badge row.
                    llGroup.setVisibility(View.GONE);
                }
                ivHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ActivityWeMedia.class);
                        // The toast replaces navigation only when the author is another user whose
                        // space_privacy is 1. Own comments always open, even though locally posted
                        // comments carry space_privacy 1.
                        if (commentV2.user_info != null && Quareto.getMy().getUid() != commentV2.user_info.uid && 1 == commentV2.user_info.space_privacy) {
                            ToastUtils.showToast(R.string.tip_no_oauth_to_other_home);
                        } else {
                            intent.putExtra("uid", commentV2.user_info.uid);
                            // NEW_TASK lets the start work when mContext is not an Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                        }
                    }
                });
                tvContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Content taps are forwarded to the listener held by ExpandCommonAdapter,
                        // with this holder and position.
                        mOnItemClickListener.onItemClick(v, holder, position);
                    }
                });
            }

    }
    /**
     * Returns the comment_id of the last entry as the cursor for the next page, for example 57
     * when the last comment is 57. It returns 0 when the last entry is the null placeholder, which
     * the presenter treats as a first load. The list needs at least one entry, since get(size - 1)
     * is read.
     */
    public int getMaxId() {
        int maxId = 0;
        ModelCommentV2 commentV2 = mDatas.get(mDatas.size() - 1);
        if (commentV2 != null) {
            maxId = commentV2.comment_id;
        }
        return maxId;
    }

}
