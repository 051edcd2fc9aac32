/*
 * Lists the users who rewarded a post, reusing the event member row layout. setData swaps in the
 * caller's list without redrawing, so the caller has to call notifyDataSetChanged afterwards; rows
 * are recycled, so each call sets name and image again.
 */
package com.quareto.sociax.t4.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quareto.sociax.t4.model.ModelRewardUser;
import com.quareto.sociax.thinksnsbase.bean.ListData;

import me.sybebex.www.R;

/**
 * The users who rewarded a post: face and name.
 */
public class AdapterRewardPeopleList extends BaseAdapter {

    private Context mContext;
    /**
     * Starts empty so getCount returns 0 before setData is called.
     */
    private ListData<ModelRewardUser> mUsers = new ListData<>();

    public AdapterRewardPeopleList(Context context) {
        mContext = context;
    }

    public void setData(ListData<ModelRewardUser> users) {
        mUsers = users;
    }

    @Override
    public int getCount() {
        return mUsers.size();
    }

    @Override
    public ModelRewardUser getItem(int position) {
        return mUsers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_event_user, parent, false);
        }
        ModelRewardUser user = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_user_name)).setText(user.uname);
        // A user with no avatar object loads null, and Glide then shows the default_user
        // placeholder in its place.
        Glide.with(mContext).load(user.avatar == null ? null : user.avatar.avatar_middle)
                .placeholder(R.drawable.default_user).into((ImageView) convertView.findViewById(R.id.iv_user_face));
        return convertView;
    }
}
