/*
 * Lets a ModelWeibo list show a footer row for null entries: any null item is matched to the
 * recyclerview_footer layout, and each bind stores its holder in mHolder so getHolder can return
 * the last footer bound.
 */
package com.quareto.sociax.t4.android.we_media.home;

import com.quareto.sociax.t4.model.ModelWeibo;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import me.sybebex.www.R;

public class LoadingItemDelegate implements ItemViewDelegate<ModelWeibo> {
    public ViewHolder mHolder;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.recyclerview_footer;
    }

    @Override
    public boolean isForViewType( ModelWeibo item, int position) {
        return item == null;
    }

    @Override
    public void convert(ViewHolder holder, ModelWeibo s, int position) {
        mHolder = holder;
    }

    public ViewHolder getHolder(){
        return mHolder;
    }
}
