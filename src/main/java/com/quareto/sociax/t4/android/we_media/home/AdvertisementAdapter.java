/*
 * Binds advertisement entries to image cells. Each cell is sized from the screen width and the
 * item count, loads the ad image with Glide, and on tap opens NetActivity with the ad's URL under
 * the "url" extra.
 */
package com.quareto.sociax.t4.android.we_media.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.quareto.sociax.t4.android.we_media.base.ExpandCommonAdapter;
import com.quareto.sociax.t4.android.we_media.main.MainBean;
import com.quareto.sociax.t4.android.weibo.NetActivity;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import me.sybebex.www.R;

public class AdvertisementAdapter extends ExpandCommonAdapter<MainBean.AdvertiseBean> {
    /**
     * Gap in dp between cells, used only to derive the cell height.
     */
    private int space;

    public AdvertisementAdapter(Context context, List<MainBean.AdvertiseBean> datas, int space) {
        super(context, R.layout.item_wemedia_ad, datas);
        this.space = space;
    }

    @Override
    protected void convert(ViewHolder holder, final MainBean.AdvertiseBean bean, int position) {
        ImageView ivAd = holder.getView(R.id.iv_ad);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivAd.getLayoutParams();
        float spacePx = space * ivAd.getResources().getDisplayMetrics().density;
        int screenWidth = ivAd.getResources().getDisplayMetrics().widthPixels;
        // Width splits the full screen equally among the current items, with integer division
        // before the float conversion; e.g. 1080 px and 2 ads give 540.
        float ivWidth = screenWidth / getItemCount();
        // Height ignores the item count: it is three quarters of a third of the screen less two
        // gaps. E.g. 1080 px, density 3 and space 6 give (1080-36)/3=348, then 348/4*3=261.
        float ivHeight = ((screenWidth - 2 * spacePx) / 3) / 4 * 3;
        layoutParams.width = (int) ivWidth;
        layoutParams.height = (int) ivHeight;
        ivAd.setLayoutParams(layoutParams);

        Glide.with(ivAd.getContext()).load(bean.getImg()).placeholder(R.drawable.image200x172).error(R.drawable.image200x172)
                .centerCrop().into(ivAd);
        // 广告
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri url = Uri.parse(bean.getUrl());
                Intent intent = new Intent(v.getContext(), NetActivity.class);
                intent.putExtra("url", url.toString());
                v.getContext().startActivity(intent);
            }
        });
    }
}
