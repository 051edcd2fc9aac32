/*
 * Backs a ListView of event comments that can switch to an empty-state row. The noData flag
 * selects what getView draws: the ll_empty panel, or a filled row with name, time, avatar, badges
 * and linked content. setNoData swaps the data for one blank placeholder so the list still has a
 * row to draw the panel in. setHasData removes that placeholder before real comments are added.
 * resetData, addAll, addItem and removeItem edit the shared list and call notifyDataSetChanged.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quareto.sociax.t4.android.Quareto;
import com.quareto.sociax.t4.android.video.ToastUtils;
import com.quareto.sociax.t4.android.we_media.main.ActivityWeMedia;
import com.quareto.sociax.t4.component.GlideCircleTransform;
import com.quareto.sociax.t4.model.ModelEventNotifyComment;
import com.quareto.sociax.t4.unit.UiUtils;
import com.quareto.sociax.t4.unit.UnitSociax;
import com.quareto.sociax.thinksnsbase.utils.TimeHelper;

import java.util.ArrayList;
import java.util.List;

import me.sybebex.www.R;

/*
    对应的model为ModelEventNotifyComment
 */
public class AdapterEventComment extends BaseAdapter {

    /**
     * Used to add user-group badges and to render comment text with links.
     */
    protected UnitSociax mUnitSociax;
    private Context mContext;
    private List<ModelEventNotifyComment> comments;
    /**
     * When true, comments holds only a blank placeholder and every row shows the empty panel.
     */
    protected boolean noData=false;
    /**
     * Set only by setNoDataWithFullScreen; getView does not read it.
     */
    protected boolean needFullScreen;

    private LayoutInflater inflater;

    public AdapterEventComment(Context ctx, List<ModelEventNotifyComment> comments) {
        mContext = ctx;
        inflater=LayoutInflater.from(ctx);
        mUnitSociax=new UnitSociax(ctx);
        this.comments = comments;
        if (this.comments == null) {
            this.comments = new ArrayList<>();
        }
    }
    public void resetData(List<ModelEventNotifyComment> comments){
        // Copied first, so the adapter's own list can be given back.
        comments = new ArrayList<>(comments);
        this.comments.clear();
        addAll(comments);
    }
    /**
     * Replaces all items with one blank ModelEventNotifyComment so getCount returns 1. No change
     * notice is sent here.
     */
    public void setNoData() {
        this.comments.clear();
        this.comments.add(new ModelEventNotifyComment());
        noData=true;
    }
    public void setNoDataWithFullScreen(){
        needFullScreen=true;
        setNoData();
    }
    /**
     * Clears the list only if it held the placeholder. If noData is already false, the existing
     * comments stay, so a following addAll appends to them.
     */
    public void setHasData() {
        if (noData) {
            comments.clear();
        }
        noData = false;
    }
    public boolean getNoData(){return noData;}

    public void addAll(List<ModelEventNotifyComment> comments){
        this.comments.addAll(comments);
        this.notifyDataSetChanged();
    }
    public void addItem(ModelEventNotifyComment item){
        comments.add(item);
        this.notifyDataSetChanged();
    }
    public void removeItem(ModelEventNotifyComment item){
        comments.remove(item);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return  comments.size();
    }

    @Override
    public ModelEventNotifyComment getItem(int i) {
        return comments.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, which the content click passes on as the item id.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        CommentViewHolder viewHolder;
        // A convert view is reused only if it lacks the item_no_data view, and its holder comes
        // from its tag. Otherwise a fresh listitem_comment_list row is inflated and tagged.
        if(convertView!=null && convertView.findViewById(R.id.item_no_data)==null)
        {
            viewHolder=(CommentViewHolder)convertView.getTag();

        }else
        {
            convertView = inflater.inflate(R.layout.listitem_comment_list, null);
            viewHolder=new CommentViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        if (noData) {
            viewHolder.ll_empty.setVisibility(View.VISIBLE);
            viewHolder.ll_content.setVisibility(View.GONE);

        }
        else{
            viewHolder.ll_empty.setVisibility(View.GONE);
            viewHolder.ll_content.setVisibility(View.VISIBLE);
            final ModelEventNotifyComment comment=getItem(position);
            // A non-empty remark is shown in place of the user name.
            viewHolder.tv_user_name.setText(TextUtils.isEmpty(comment.getRemark())?comment.getUname():comment.getRemark());
            // ctime is concatenated into a String before being passed to friendlyTime.
            viewHolder.tv_time.setText(TimeHelper.friendlyTime("" + getItem(position).getCtime()));
            UiUtils.loadImage(mContext,new GlideCircleTransform(mContext),viewHolder.iv_comment_user_face,comment.getAvatar(), R.drawable.default_user);
            // A recycled row may still hold the previous comment's badges, so they are removed
            // before new ones are added.
            viewHolder.ll_user_group.removeAllViews();
            if(comment.getUser_group()!=null&&!comment.getUser_group().isEmpty())
                mUnitSociax.addUserGroup(comment.getUser_group(),viewHolder.ll_user_group);
            viewHolder.iv_comment_user_face.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toast appears only when the commenter is someone else and their
                    // space_privacy is 1. Tapping your own avatar always opens the home page.
                    if (comment.getUid() != Quareto.getMy().getUid() && comment.getSpace_privacy() == 1) {
                        ToastUtils.showToast(R.string.tip_no_oauth_to_other_home);

                    } else {
                        Intent intent = new Intent(mContext, ActivityWeMedia.class);
                        intent.putExtra("uid", getItem(position).getUid());
                        mContext.startActivity(intent);
                    }
                }
            });
            // A tap on the content text is passed to the parent ListView as an item click, using
            // the position as both position and id. This assumes parent is a ListView.
            viewHolder.tv_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ListView) parent).performItemClick(v, position, position);
                }
            });

            /** 显示正文**/
            mUnitSociax.showContentLinkViewAndLinkMovementchat(null, comment.getContent(), comment.getTo_uid(), viewHolder.tv_content,14);

        }


        return convertView;
    }
    /**
     * Caches the row's child views; the instance is stored in the row's tag by getView.
     */
    public class CommentViewHolder{
        ImageView iv_comment_user_face;
        TextView tv_user_name;
        TextView tv_time;
        TextView tv_content;
        LinearLayout ll_user_group;
        LinearLayout ll_empty,	ll_content;
        public CommentViewHolder(View convertView){
            iv_comment_user_face=(ImageView)convertView.findViewById(R.id.img_comment_userface);
            tv_user_name=(TextView)convertView.findViewById(R.id.tv_comment_uname);
            tv_time=(TextView)convertView.findViewById(R.id.tv_comment_ctime);
            tv_content=(TextView)convertView.findViewById(R.id.tv_comment_content);
            ll_user_group=(LinearLayout)convertView.findViewById(R.id.ll_user_group);
            ll_empty=(LinearLayout)convertView.findViewById(R.id.ll_empty);
            ll_content=(LinearLayout)convertView.findViewById(R.id.ll_content);
        }
    }


}
