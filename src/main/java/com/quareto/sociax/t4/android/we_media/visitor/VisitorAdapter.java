/*
 * Binds one visitor row: a circular avatar through Glide, a display name, the friendly time of the
 * visit, user group badges and a follow button. The follow button is hidden on the logged-in
 * user's own row. Tapping it disables the button and starts FunctionChangeFollow with this adapter
 * and the button, whose tags hold the row position and a ModelSearchUser with the uid and follow
 * state. setDataFollow flips the stored follow flag for one position. Tapping the row opens
 * ActivityWeMedia for that uid, unless it is another user whose space_privacy is 1, in which case
 * a toast is shown instead.
 */
package com.quareto.sociax.t4.android.we_media.visitor;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quareto.sociax.t4.android.Quareto;
import com.quareto.sociax.t4.android.function.FunctionChangeFollow;
import com.quareto.sociax.t4.android.video.ToastUtils;
import com.quareto.sociax.t4.android.we_media.base.ExpandCommonAdapter;
import com.quareto.sociax.t4.android.we_media.main.ActivityWeMedia;
import com.quareto.sociax.t4.component.GlideCircleTransform;
import com.quareto.sociax.t4.model.ModelSearchUser;
import com.quareto.sociax.t4.model.VisitorModel;
import com.quareto.sociax.t4.unit.UnitSociax;
import com.quareto.sociax.thinksnsbase.exception.TimeIsOutFriendly;
import com.quareto.sociax.thinksnsbase.utils.TimeHelper;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import me.sybebex.www.R;

public class VisitorAdapter extends ExpandCommonAdapter<VisitorModel> {
    /**
     * Builds the user group badge views inside each row.
     */
    private UnitSociax unit;

    public VisitorAdapter(Context context, List<VisitorModel> datas) {
        super(context, R.layout.item_vistor_user, datas);
        unit = new UnitSociax(context);
    }


    @Override
    protected void convert(ViewHolder holder, final VisitorModel user, final int position) {

        ImageView iv_head = holder.getView(R.id.image_photo);
        TextView tv_user_name = holder.getView(R.id.unnames);
        TextView tv_unContent = holder.getView(R.id.uncontent);
        final TextView tv_user_add = holder.getView(R.id.image_add);
        LinearLayout ll_adn = holder.getView(R.id.ll_uname_adn);

        Glide.with(mContext)
                .load(user.getAvatar())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideCircleTransform(mContext))
                .crossFade()
                .error(R.drawable.default_user)
                .placeholder(R.drawable.default_user)
                .into(iv_head);

        // The remark is shown when present; a null or empty remark falls back to the user name.
        String uName = user.getRemark();
        if (TextUtils.isEmpty(uName)) {
            uName = user.getUname();
        }
        tv_user_name.setText(uName);

        // ctime is cast to int before formatting. If TimeIsOutFriendly is thrown, the time text is
        // left unchanged.
        try {
            tv_unContent.setText(TimeHelper.friendlyTime((int) user.getCtime()));
        } catch (TimeIsOutFriendly timeIsOutFriendly) {
            timeIsOutFriendly.printStackTrace();
        }
        // When the row has groups the badges are added; otherwise the container is emptied so that
        // a recycled row drops the previous user's badges.
        if (ll_adn != null && user.getUser_group() != null && user.getUser_group().size() > 0) {
            unit.addUserGroup(user.getUser_group(), ll_adn);
        } else if (ll_adn != null) {
            ll_adn.removeAllViews();
        }

        // "0" means not following and gets the green follow style. Any other value, null included,
        // gets the followed style.
        if ("0".equals(user.getFollowStatus().following)) {
            tv_user_add.setBackgroundResource(R.drawable.roundbackground_green_digg);
            tv_user_add.setText(R.string.fav_add_follow);
            tv_user_add.setTextColor(mContext.getResources().getColor(R.color.fav_border));
        } else {
            tv_user_add.setBackgroundResource(R.drawable.roundbackground_fav_true);
            tv_user_add.setText(R.string.fav_followed);
            tv_user_add.setTextColor(mContext.getResources().getColor(R.color.fav_text_true));
        }
        // No follow button is shown on the logged-in user's own entry.
        if (user.getUid() == Quareto.getMy().getUid()) {
            tv_user_add.setVisibility(View.GONE);
        } else {
            tv_user_add.setVisibility(View.VISIBLE);
        }
        ModelSearchUser modelSearchUser = new ModelSearchUser();
        modelSearchUser.setUid(user.getUid());
        modelSearchUser.setFollowing(user.getFollowStatus().following);

        // Both tags are rewritten on every bind so that a recycled button always carries the
        // current row's position and follow state.
        tv_user_add.setTag(R.id.tag_position, position);
        tv_user_add.setTag(R.id.tag_follow, modelSearchUser);
        tv_user_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks further taps on this button while the follow change is in progress.
                v.setClickable(false);
                FunctionChangeFollow fcChangeFollow = new FunctionChangeFollow(mContext, VisitorAdapter.this, v);
                fcChangeFollow.changeListFollow();

            }
        });

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening another user's home is refused when their space_privacy is 1. The
                // logged-in user's own row always opens.
                if (Quareto.getMy().getUid() != user.getUid() && 1==user.getSpace_privacy()) {
                    ToastUtils.showToast(R.string.tip_no_oauth_to_other_home);
                } else {
                    Intent intent = new Intent(mContext, ActivityWeMedia.class);
                    intent.putExtra("uid", user.getUid());
                    mContext.startActivity(intent);
                }
            }
        });

    }

    public void setDataFollow(int position) {
        // "1" becomes "0"; any other value, including "0" or null, becomes "1".
        String following = "1".equals(mDatas.get(position).getFollowStatus().following) ? "0" : "1";
        mDatas.get(position).getFollowStatus().following = following;
    }

}
