/*
 * Lists an event's members with avatar and name, and can swap the whole list for a single no-data
 * row. setNoData empties the list and raises the flag, while setHasData only lowers it without
 * redrawing, so a caller adds data afterwards to show rows again.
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
import com.quareto.sociax.t4.model.ModelUser;

import java.util.ArrayList;
import java.util.List;

import me.sybebex.www.R;

/**
 * The members of an event, a row each with avatar and name. While noData is set the list shows
 * one empty row.
 */
public class AdapterEventUserList extends BaseAdapter {

    private Context mContext;
    private List<ModelUser> mUsers;
    private boolean noData = false;

    public AdapterEventUserList(Context context, List<ModelUser> users) {
        mContext = context;
        // A null list becomes an empty one so clear and addAll never meet null; a non-null list is
        // used directly, so the caller's list changes along with the adapter.
        mUsers = users == null ? new ArrayList<ModelUser>() : users;
    }

    public void setNoData() {
        mUsers.clear();
        noData = true;
        notifyDataSetChanged();
    }

    public void setHasData() {
        noData = false;
    }

    public boolean getNoData() {
        return noData;
    }

    public void resetData(List<ModelUser> users) {
        mUsers.clear();
        addData(users);
    }

    public void addData(List<ModelUser> users) {
        mUsers.addAll(users);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The flag reports one row although the list is empty; getView returns the no-data view
        // before any lookup, so getItem is never reached for that row.
        return noData ? 1 : mUsers.size();
    }

    @Override
    public ModelUser getItem(int position) {
        return mUsers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (noData) {
            return LayoutInflater.from(mContext).inflate(R.layout.item_no_data, parent, false);
        }
        // A recycled view may be the no-data row, which lacks tv_user_name; such a view is
        // inflated afresh instead of being reused.
        if (convertView == null || convertView.findViewById(R.id.tv_user_name) == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_event_user, parent, false);
        }
        ModelUser user = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_user_name)).setText(user.getUserName());
        Glide.with(mContext).load(user.getFace()).placeholder(R.drawable.default_user)
                .error(R.drawable.default_user).into((ImageView) convertView.findViewById(R.id.iv_user_face));
        return convertView;
    }
}
