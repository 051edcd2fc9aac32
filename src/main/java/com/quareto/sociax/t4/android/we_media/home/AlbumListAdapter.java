/*
 * Shows user photos as square thumbnails in a grid and opens the full-screen viewer on tap. Both
 * constructors fix the thumbnail side once from the window width. initPhotoList mirrors the
 * adapter data into a parallel ModelPhoto list in the same order as the adapter positions.
 * resetData and addData rebuild that list, so a tapped position always indexes the same photo in
 * the viewer.
 */
package com.quareto.sociax.t4.android.we_media.home;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.quareto.sociax.t4.android.img.ActivityViewPager;
import com.quareto.sociax.t4.android.we_media.base.ExpandCommonAdapter;
import com.quareto.sociax.t4.model.ModelPhoto;
import com.quareto.sociax.t4.model.ModelUserPhoto;
import com.quareto.sociax.t4.unit.UnitSociax;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import me.sybebex.www.R;

public class AlbumListAdapter extends ExpandCommonAdapter<ModelUserPhoto> {
    private int imgWidth;
    /**
     * Viewer copy of the data, rebuilt by initPhotoList; it is created as an ArrayList, so the
     * cast made when passing it in the Intent holds.
     */
    List<ModelPhoto> mPhotos;

    public AlbumListAdapter(Context context, List<ModelUserPhoto> datas) {
        super(context, R.layout.item_gridview_home_pic, datas);
        int totalImgWidth = UnitSociax.getWindowWidth(context) - UnitSociax.dip2px(mContext, 20);
        // Two photos share the row in halves and any other count in quarters, judged only from the
        // data present at construction; e.g. at 1080 px and density 3, 1080-60=1020 gives 510 or
        // 255.
        imgWidth = (mDatas.size() == 2) ? totalImgWidth / 2 : totalImgWidth / 4;
        mPhotos = new ArrayList<>();
        initPhotoList();
    }

    public AlbumListAdapter(Context context, List<ModelUserPhoto> datas, int span) {
        super(context, R.layout.item_gridview_home_pic, datas);
        int totalImgWidth = UnitSociax.getWindowWidth(context) - UnitSociax.dip2px(mContext, 15);
        // Three columns after a 15 dp margin, e.g. 1080 px at density 3 gives (1080-45)/3=345.
        imgWidth = totalImgWidth / 3;
        mPhotos = new ArrayList<>();
        initPhotoList();
    }

    @Override
    protected void convert(ViewHolder holder, final ModelUserPhoto photo, final int position) {
        ImageView iv_pic = holder.getView(R.id.iv_pic);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_pic.getLayoutParams();
        params.width = imgWidth;
        params.height = imgWidth;
        iv_pic.setLayoutParams(params);
        Glide.with(mContext)
                .load(photo.image_url)
                .placeholder(R.drawable.image227x227)
                .crossFade()
                .into(iv_pic);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mContext, ActivityViewPager.class);
                i.putExtra("index", position);
                i.putParcelableArrayListExtra("photolist", (ArrayList<? extends Parcelable>) mPhotos);
                // The viewer reads its image size from this static field, so it is set before the
                // activity starts.
                ActivityViewPager.imageSize = new ImageSize(imgWidth, imgWidth);
                mContext.startActivity(i);
            }
        });
    }

    @Override
    public void resetData(List<ModelUserPhoto> list) {
        super.resetData(list);
        initPhotoList();
    }

    @Override
    public void addData(List<ModelUserPhoto> list) {
        super.addData(list);
        initPhotoList();
    }

    /**
     * Ids are list positions, and all three URL sizes point to the same image_url.
     */
    public void initPhotoList() {
        mPhotos.clear();
        for (int i = 0; i < getItemCount(); i++) {
            ModelPhoto photo = new ModelPhoto();
            photo.setId(i);
            String url = mDatas.get(i).image_url;
            photo.setUrl(url);
            photo.setMiddleUrl(url);
            photo.setOriUrl(url);
            mPhotos.add(photo);
        }
    }
}
