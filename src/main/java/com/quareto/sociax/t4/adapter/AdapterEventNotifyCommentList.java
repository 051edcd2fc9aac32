/*
 * Backs a ListView of comment notifications about events. Each row shows the commenter's avatar
 * and name, the comment, a friendly time and the event title. In no-data mode getView inflates a
 * screen-sized "no comments" view for the placeholder row. A row tap opens
 * EventDetailCommentActivity, a title tap opens EventDetailActivity, and an avatar tap opens the
 * commenter's home page unless their space_privacy is 1. The list is filled through resetData and
 * addAll, and the empty state is switched with setNoData and setHasData.
 */
package com.quareto.sociax.t4.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quareto.sociax.api.Api;
import com.quareto.sociax.t4.android.event.EventDetailActivity;
import com.quareto.sociax.t4.android.event.EventDetailCommentActivity;
import com.quareto.sociax.t4.android.video.ToastUtils;
import com.quareto.sociax.t4.android.we_media.main.ActivityWeMedia;
import com.quareto.sociax.t4.component.HolderSociax;
import com.quareto.sociax.t4.model.ModelEventNotifyComment;
import com.quareto.sociax.t4.unit.UnitSociax;
import com.quareto.sociax.thinksnsbase.exception.TimeIsOutFriendly;
import com.quareto.sociax.thinksnsbase.utils.TimeHelper;

import java.util.ArrayList;
import java.util.List;

import me.sybebex.www.R;

/*
    对应的model为ModelEventNotifyComment
 */
public class AdapterEventNotifyCommentList extends BaseAdapter {

    private List<ModelEventNotifyComment> commentList;
    private Context context;
    /**
     * When true, commentList holds one blank placeholder and getView draws the no-data view.
     */
    protected boolean noData=false;

    public AdapterEventNotifyCommentList(Context ctx, List<ModelEventNotifyComment> commentList) {
        this.commentList=commentList;
        if(this.commentList==null){
            this.commentList=new ArrayList<>();
        }
        this.context=ctx;
    }
    @Override
    public int getCount() {
        return commentList.size();
    }

    @Override
    public ModelEventNotifyComment getItem(int i) {
        return commentList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Clears the list, then appends through addAll, which sends the change notice.
     */
    public void resetData(List<ModelEventNotifyComment> list){
        commentList.clear();
        addAll(list);
    }

    public void addAll(List<ModelEventNotifyComment> list){
        commentList.addAll(list);
        this.notifyDataSetChanged();
    }

    /**
     * Replaces all items with one blank comment so the list draws exactly one row. No change
     * notice is sent here.
     */
    public void setNoData() {
        this.commentList.clear();
        this.commentList.add(new ModelEventNotifyComment());
        noData=true;

    }
    /**
     * Drops the placeholder only if noData was set; otherwise the current items are kept.
     */
    public void setHasData() {
        if (noData) {
            commentList.clear();
        }
        noData = false;
    }
    public boolean getNoData(){return noData;}

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if(noData){
            // In no-data mode a new view is inflated on every call and convertView is not reused.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_no_data, null);
            TextView noDataView = (TextView) convertView.findViewById(R.id.item_no_data);
            ViewGroup.LayoutParams lp = noDataView.getLayoutParams();
            // The height is the screen height minus 150dp, read from Api.mContext. On a
            // 1920px-tall screen at density 3, 150dp is 450px, so the view is 1470px tall. The
            // width spans the full screen width.
            lp.height = Api.mContext.getResources().getDisplayMetrics().heightPixels-UnitSociax.dip2px(Api.mContext,150);
            lp.width = Api.mContext.getResources().getDisplayMetrics().widthPixels;
            noDataView.setLayoutParams(lp);
            noDataView.setText("暂无活动评论");
        }else{
            HolderSociax holderSociax;
            // No-data views are never reused for content rows; a fresh listitem_commentme_weibo
            // row and a HolderSociax are created instead.
            if(convertView!=null && convertView.findViewById(R.id.item_no_data)==null){
                holderSociax=(HolderSociax) convertView.getTag();
            }else{
                convertView = LayoutInflater.from(context).inflate(R.layout.listitem_commentme_weibo, null);
                holderSociax=new HolderSociax();
                holderSociax.tv_comment_user_name=(TextView)convertView.findViewById(R.id.tv_weibo_user_name);
                holderSociax.tv_comment_content=(TextView)convertView.findViewById(R.id.tv_weibo_content);
                holderSociax.iv_comment_user_head=(ImageView)convertView.findViewById(R.id.iv_weibo_user_head);
                holderSociax.tv_source_weibo_content=(TextView)convertView.findViewById(R.id.tv_weibocontent);
                holderSociax.iv_dig_icon=(ImageView)convertView.findViewById(R.id.iv_dig_icon);
                holderSociax.tv_comment_ctime=(TextView)convertView.findViewById(R.id.tv_time);
                convertView.setTag(holderSociax);
            }
            // The like icon in the shared layout is always hidden for these rows.
            holderSociax.iv_dig_icon.setVisibility(View.GONE);
            Glide.with(context).load(getItem(position).getAvatar()).placeholder(R.drawable.default_user).error(R.drawable.default_user).into(holderSociax.iv_comment_user_head);
            // A non-empty remark is shown in place of the user name.
            if (!TextUtils.isEmpty(getItem(position).getRemark())) {
                holderSociax.tv_comment_user_name.setText(getItem(position).getRemark());
            } else {
                holderSociax.tv_comment_user_name.setText(getItem(position).getUname());
            }
            UnitSociax.showContentLinkViewAndLinkMovement(getItem(position).getContent(), holderSociax.tv_comment_content);
            holderSociax.iv_comment_user_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The comment is fetched at click time using the position captured when the
                    // row was bound.
                    ModelEventNotifyComment comment=commentList.get(position);
                    // Any commenter with space_privacy 1 gets a toast instead of their home page.
                    if(comment.getSpace_privacy()==1){
                        ToastUtils.showToast(R.string.tip_no_oauth_to_other_home);
                    }else{
                        Intent intent = new Intent(context, ActivityWeMedia.class);
                        intent.putExtra("uid", comment.getUid());
                        context.startActivity(intent);
                    }
                }
            });
            // If formatting throws, the comment has no time and the time view is emptied.
            try {
                holderSociax.tv_comment_ctime.setText(TimeHelper.friendlyTime(getItem(position).getCtime()));
            } catch (TimeIsOutFriendly timeIsOutFriendly) {
                timeIsOutFriendly.printStackTrace();
                holderSociax.tv_comment_ctime.setText("");
            }
            // The event title is shown in the source-content view and, below, opens the event
            // itself.
            UnitSociax.showContentLinkViewAndLinkMovement(getItem(position).getTitle(), holderSociax.tv_source_weibo_content);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, EventDetailCommentActivity.class);
                    // The eid is sent as a String here, while the title tap sends it in the type
                    // getEid returns. Each receiving activity must read the matching type.
                    intent.putExtra("eid", ""+getItem(position).getEid());
                    context.startActivity(intent);
                }
            });
            holderSociax.tv_source_weibo_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, EventDetailActivity.class);
                    intent.putExtra("eid", getItem(position).getEid());
                    context.startActivity(intent);
                }
            });
        }
        return convertView;
    }
}
