/*
 * Binds shop items into square product tiles sized so three fit across the screen, each with a
 * thumbnail, name and a price prefixed with ¥; a tap opens JiPuShopActivity with the item id.
 * getDetailUrl separately builds an item detail address carrying the signed-in user's credentials.
 */
package com.quareto.sociax.t4.android.we_media.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quareto.sociax.t4.android.Quareto;
import com.quareto.sociax.t4.android.jipu.JiPuShopActivity;
import com.quareto.sociax.t4.android.we_media.base.ExpandCommonAdapter;
import com.quareto.sociax.t4.android.we_media.main.ShopBean;
import com.quareto.sociax.t4.model.ModelUser;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import me.sybebex.www.R;

public class MyShopAdapter extends ExpandCommonAdapter<ShopBean.InfoBean.ItemsBean> {
    private int currentUid;



    /**
     * Gap in dp, converted to pixels with the screen density in convert.
     */
    private int space;

    public MyShopAdapter(Context context, List<ShopBean.InfoBean.ItemsBean> datas, int padding) {
        super(context, R.layout.item_wemedia_shop, datas);
        space = padding;
    }

    @Override
    protected void convert(ViewHolder holder, final ShopBean.InfoBean.ItemsBean s, int position) {
        ImageView iv_pic = holder.getView(R.id.iv_shop_pic);
        TextView tv_label = holder.getView(R.id.tv_shop_label);

        TextView tv_price = holder.getView(R.id.tv_shop_price);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_pic.getLayoutParams();
        final float density = iv_pic.getResources().getDisplayMetrics().density;
        int screenWidth = iv_pic.getResources().getDisplayMetrics().widthPixels;
        // Three tiles share the screen width minus two gaps; with space 10, density 3 and a
        // 1080-pixel screen, spacePx is 30 and each tile is (1080 - 60) / 3 = 340 pixels wide,
        // with height equal to width.
        float spacePx = space * density;
        float ivWidth = (screenWidth - 2 * spacePx) / 3;
        float ivHeight = ivWidth;

        layoutParams.width = (int) ivWidth;
        layoutParams.height = (int) ivHeight;

        iv_pic.setLayoutParams(layoutParams);
        // centerCrop fills the square tile, cropping thumbnails that are not square.
        Glide.with(iv_pic.getContext()).load(s.getThumb()).placeholder(R.drawable.image200x172).error(R.drawable.image200x172).centerCrop().into(iv_pic);

        tv_label.setText(s.getName());

        tv_price.setText("¥" + s.getPrice());


        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(v.getContext(), JiPuShopActivity.class);
                intent.putExtra("id", s.getId());

                v.getContext().startActivity(intent);

            }

        });
    }

    /**
     * Fills the item id, the current user's token, secret token and uid, taken from
     * Quareto.getMy(), into a fixed detail URL template with an app flag query parameter.
     */
    public String getDetailUrl(ShopBean.InfoBean.ItemsBean bean) {
        ModelUser user = Quareto.getMy();
        return String.format("https://shop.example/Item/detail/id/%s/oauth_token/%s/oauth_token_secret/%s/uid/%s?is_app=y",
                bean.getId(),
                user.getToken(),
                user.getSecretToken(),
                Quareto.getMy().getUid());
    }


    public void setUid(int currentUid) {
        this.currentUid = currentUid;
    }

}
