/*
 * Binds ModelInformationCateList entries to the information list row: subject, abstract and an
 * optional rounded thumbnail loaded through Glide. Tapping a row opens InformationDetailsActivity
 * for that entry.
 */
package com.quareto.sociax.t4.android.we_media.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quareto.sociax.t4.android.activity.InformationDetailsActivity;
import com.quareto.sociax.t4.android.we_media.base.ExpandCommonAdapter;
import com.quareto.sociax.t4.component.GlideRoundTransform;
import com.quareto.sociax.t4.model.ModelInformationCateList;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import me.sybebex.www.R;

public class MyInfoAdapter extends ExpandCommonAdapter<ModelInformationCateList> {

    public MyInfoAdapter(Context context, List<ModelInformationCateList> datas) {
        super(context, R.layout.item_information_list, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final ModelInformationCateList s, int position) {
        // Reset to visible first because holders are reused; only the final row, at getItemCount()
        // - 1, hides its divider, so a recycled last-row holder would otherwise keep its divider
        // hidden.
        holder.getConvertView().findViewById(R.id.view_divider).setVisibility(View.VISIBLE);
        if (position == getItemCount() - 1) {
            holder.getConvertView().findViewById(R.id.view_divider).setVisibility(View.GONE);
        }
        TextView tv_subject = holder.getView(R.id.tv_subject);
        TextView tv_abstract = holder.getView(R.id.tv_abstract);
        ImageView iv_icon = holder.getView(R.id.iv_icon);
        tv_subject.setMaxLines(2);
        tv_subject.setText(s.getSubject());
        tv_abstract.setText(s.getAbstracts());
        // A null image URL hides the icon entirely; a non-null one shows it and falls back to the
        // same placeholder drawable while loading and on load error.
        if (s.getImage() != null) {
            //显示图片
            iv_icon.setVisibility(View.VISIBLE);
            Glide.with(iv_icon.getContext())
                    .load(s.getImage())
                    .placeholder(R.drawable.image200x172)
                    .transform(new GlideRoundTransform(mContext))
                    .error(R.drawable.image200x172)
                    .crossFade()
                    .into(iv_icon);
        } else {
            iv_icon.setVisibility(View.GONE);
        }
        // A new listener is set on every bind so the captured item s always matches the row
        // currently shown.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), InformationDetailsActivity.class);
                // The detail screen is opened with the item id plus the subject, its title.
                intent.putExtra("id", s.getId());
                intent.putExtra("subject", s.getSubject());
                v.getContext().startActivity(intent);
            }
        });
    }

}
