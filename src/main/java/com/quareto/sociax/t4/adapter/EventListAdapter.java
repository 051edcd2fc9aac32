/*
 * Feeds an event list view from an internal list of event beans. setDatas clears and refills it
 * through insertDatas, which appends and always redraws, and clear empties it; getView fills each
 * recycled row from the bean at its position.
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
import com.quareto.sociax.component.TimeUtils;
import com.quareto.sociax.t4.model.EventListModel;

import java.util.ArrayList;
import java.util.List;

import me.sybebex.www.R;

/**
 * Rows of events: cover, name, time, place, category and price.
 */
public class EventListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Owned by the adapter and never replaced: callers' lists are copied in by addAll, so later
     * changes to them do not show.
     */
    private List<EventListModel.DataBean> mDatas = new ArrayList<>();

    public EventListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Shows these events in place of the ones shown.
     */
    public void setDatas(List<EventListModel.DataBean> datas) {
        mDatas.clear();
        insertDatas(datas);
    }

    /**
     * Adds these events after the ones shown.
     */
    public void insertDatas(List<EventListModel.DataBean> datas) {
        // A null list adds nothing, but the redraw still runs, so setDatas(null) leaves the list
        // empty and shows it as such.
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public EventListModel.DataBean getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_event_list, parent, false);
        }
        // Each field is set on every call because views are recycled; the place joins city and
        // location with a space, so city "A" and location "B" show as "A B", and the price text
        // has the unit character appended.
        EventListModel.DataBean event = mDatas.get(position);
        ((TextView) convertView.findViewById(R.id.tv_event_name)).setText(event.getName());
        ((TextView) convertView.findViewById(R.id.tv_event_time)).setText(TimeUtils.getTimeTamp(event.getStime(), event.getEtime()));
        ((TextView) convertView.findViewById(R.id.tv_event_place)).setText(event.getCity() + " " + event.getLocation());
        ((TextView) convertView.findViewById(R.id.tv_event_cate)).setText(event.getCate());
        ((TextView) convertView.findViewById(R.id.tv_event_price)).setText(event.getPrice() + "元");
        // The same placeholder image stands in while the cover loads and when loading fails.
        Glide.with(mContext).load(event.getImage()).placeholder(R.drawable.image602x338)
                .error(R.drawable.image602x338).into((ImageView) convertView.findViewById(R.id.iv_event_image));
        return convertView;
    }
}
