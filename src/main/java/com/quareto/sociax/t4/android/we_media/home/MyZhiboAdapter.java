/*
 * Binds live-stream search results into square grid cells. An entry with a stream is shown as live
 * with its stream icon; otherwise an entry with a video is shown as a replay with its icon, replay
 * count and diggs.
 */
package com.quareto.sociax.t4.android.we_media.home;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quareto.sociax.t4.android.we_media.base.ExpandCommonAdapter;
import com.quareto.sociax.t4.unit.UiUtils;
import com.evratix.zhibolibrary.model.entity.SearchResult;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import me.sybebex.www.R;

public class MyZhiboAdapter extends ExpandCommonAdapter<SearchResult> {



    private int mItemWidth;
    private int mItemHeight;

    /**
     * The width argument is in pixels and is used for both sides, so every cell is square.
     */
    public MyZhiboAdapter(Context context, List<SearchResult> datas, int width) {
        super(context, R.layout.item_wemedia_zhibo, datas);
        mItemWidth = width;
        mItemHeight = mItemWidth;

    }
    @Override
    protected void convert(ViewHolder holder, SearchResult s, int position) {
        TextView tv_status = holder.getView(R.id.tv_live_state);
        TextView tvUserCount = holder.getView(R.id.tv_live_item_user_count);
        TextView tvZanCount = holder.getView(R.id.tv_live_item_location);
        ImageView ivCover = holder.getView(R.id.iv_live_item_cover);

        // Fresh layout params are applied on each bind, forcing the container to the fixed cell
        // size whatever the inflated layout declared.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mItemWidth, mItemHeight);
        holder.getView(R.id.rl_container).setLayoutParams(layoutParams);
        // Stream takes precedence over video; when both are null neither branch runs and the
        // recycled views keep whatever the previous binding set.
        if (s.stream != null) {
            tv_status.setBackgroundResource(R.drawable.bg_live_state_onlive);
            tv_status.setText(R.string.str_live);
            tv_status.setTextColor(mContext.getResources().getColor(R.color.white));
            // Replay count and dig rows only apply to recorded videos, so they are hidden for live
            // entries.
            holder.getView(R.id.ll_replay).setVisibility(View.GONE);
            holder.getView(R.id.ll_dig).setVisibility(View.GONE);
            UiUtils.loadImage(mContext, ivCover, s.stream.icon.origin, R.drawable.image120x120);
        } else if ((s.video != null)) {
            holder.getView(R.id.ll_replay).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_dig).setVisibility(View.VISIBLE);
            tvUserCount.setText(s.video.replay_count);
            UiUtils.loadImage(mContext, ivCover, s.video.video_icon.origin, R.drawable.image120x120);
            tv_status.setBackgroundResource(R.drawable.bg_live_state_playback);
            tv_status.setText(R.string.tv_video_replay);
            tv_status.setTextColor(Color.parseColor("#A7EBFE"));
            tvZanCount.setText(s.video.diggs);
        }

    }


}
