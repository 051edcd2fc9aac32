/*
 * Feeds a GridView with attachment thumbnails. Each getCount call resizes the grid to a single row
 * sized to the item count. With the placeholder enabled, one extra "add picture" cell follows the
 * images until mMaxCount images are present.
 */
package com.quareto.sociax.t4.android.verify;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quareto.sociax.constant.Verify;
import com.quareto.sociax.t4.model.ModelAttach;
import com.quareto.sociax.t4.unit.UnitSociax;

import java.util.List;

import me.sybebex.www.R;

/**
 * 附件显示适配器
 */
public class VerifyAttachAdapter extends BaseAdapter {
	List<ModelAttach> mData;
	private Context mContext;
	private LayoutInflater mLayoutInflater;
	private int mWidth;
    private GridView mGridView;
    private boolean needPlaceHolder;
    private int mMaxCount;

    /**
     * Defaults to showing the add cell, with Verify.MAX_ATTACH_COUNT as the limit.
     */
    public VerifyAttachAdapter(Context context, GridView gridView){
       this(context,gridView,true,Verify.MAX_ATTACH_COUNT);
    }

    public VerifyAttachAdapter(Context context, GridView gridView,boolean needPlaceHolder,int maxCount) {
        this.mContext = context;
        this.needPlaceHolder = needPlaceHolder;
        this.mGridView = gridView;
        // Side of each square cell: 60dp converted to pixels.
        mWidth = UnitSociax.dip2px(context, 60.0F);
        mLayoutInflater = LayoutInflater.from(mContext);
        mMaxCount = maxCount;
    }
    public void setData(List<ModelAttach> data) {
		this.mData = data;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
        // Zero cells while no data is set, even with the placeholder enabled.
        int count = 0;
        if(!needPlaceHolder){
            if(mData != null){
                count = mData.size();
            }
        }else{
            if(mData != null){
                // Example with max 3: two attachments give 3 cells (two images plus the add cell),
                // and three attachments give 3 cells with no add cell.
                if(mData.size() >= mMaxCount){
                    count = mMaxCount;
                }else{
                    count = mData.size()+1;
                }
            }
        }

        // One row with 20 px gaps, e.g. 3 cells of 120 px give 3*120+2*20 = 400 px.
        int width = mWidth * count + (count - 1) * 20;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, mWidth);
        mGridView.setLayoutParams(params);
        mGridView.setNumColumns(count);
		return count;
	}

	@Override
	public ModelAttach getItem(int position) {

		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_published_grida,
                    parent, false);
            imageView = (ImageView) convertView
                    .findViewById(R.id.item_grida_image);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(mWidth, mWidth));
            // The tag holds the ImageView, so recycled rows skip the lookup.
            convertView.setTag(imageView);
        } else {
            imageView = (ImageView) convertView.getTag();
        }

        // The position equal to the data size is the placeholder cell, which exists only when the
        // placeholder is enabled and the limit is not reached.
        if(position == mData.size()){
            imageView.setImageResource(R.drawable.icon_addpic_unfocused);
        }else{
            UnitSociax.loadImageNoAnim(mContext, imageView, getItem(position).getImage_url(), R.drawable.image120x120);
        }
        return convertView;
	}
}
