/*
 * Shows event members as circular avatars in a RecyclerView, each with the member's approval
 * badges. Tapping an avatar opens that member's home page. refreshAll replaces the whole member
 * list and redraws. Each bind loads the avatar with Glide as a bitmap, makes it circular, and
 * rebuilds the badge row from the member's approval data.
 */
package com.quareto.sociax.t4.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.quareto.sociax.t4.android.we_media.main.ActivityWeMedia;
import com.quareto.sociax.t4.model.ModelUser;
import com.quareto.sociax.t4.unit.UnitSociax;
import com.quareto.sociax.t4.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import me.sybebex.www.R;

public class AdapterEventDetailMemberList extends RecyclerView.Adapter<MyViewHolder>{
    private Context mContext;
    private List<ModelUser> members;
    /**
     * Used to add approval badges under each avatar.
     */
    private UnitSociax mUnitSociax;

    public AdapterEventDetailMemberList(Context context, List<ModelUser> members){
        this.mContext=context;
        this.members=members;
        if(this.members==null){
            this.members=new ArrayList<>();
        }
        mUnitSociax=new UnitSociax(context);
    }

    /**
     * Clears the list, adds every given member and redraws all items.
     */
    public void refreshAll(List<ModelUser> members){
        this.members.clear();
        this.members.addAll(members);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout layout=(FrameLayout) LayoutInflater.from(mContext).inflate(R.layout.item_member_face,null);
        return new MyViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Looks up the member by the holder's layout position, which equals position while
        // binding.
        final ModelUser user = members.get(holder.getLayoutPosition());

        // Loading as a bitmap lets BitmapImageViewTarget hand the result to setResource, where it
        // is wrapped in a circular RoundedBitmapDrawable. Only the loaded bitmap passes through
        // setResource; the default_user placeholder and error image are shown as they are.
        Glide.with(mContext).load(user.getFace()).asBitmap().placeholder(R.drawable.default_user).error(R.drawable.default_user).into(new BitmapImageViewTarget(holder.imageView) {
            @Override
            public void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                holder.imageView.setImageDrawable(circularBitmapDrawable);
            }
        });
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到个人主页
                LogUtils.logE(members.get(holder.getLayoutPosition()).getUid()+" ");
                Intent intent = new Intent(mContext,ActivityWeMedia.class );
                // The uid is looked up again at click time by layout position, so the current
                // member at that place is opened.
                intent.putExtra("uid", members.get(holder.getLayoutPosition()).getUid());
                mContext.startActivity(intent);
            }
        });

        // A recycled holder may still carry the previous member's badges, so they are removed
        // first.
        holder.llUserGroup.removeAllViews();
        // Badges are added only when the approval data and its approve list are both present and
        // the list is non-empty.
        if(user.getUserApprove() !=null) {
            if(user.getUserApprove().getApprove() !=null &&!user.getUserApprove().getApprove().isEmpty()) {
                mUnitSociax.addUserGroup(user.getUserApprove().getApprove(), holder.llUserGroup);
            }
        }
    }


    @Override
    public int getItemCount() {
        return members.size();
    }

}
