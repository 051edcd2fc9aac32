/*
 * Caches the views of one comment row, so an adapter reads them from the row's tag instead of
 * finding each view again.
 */
package com.quareto.sociax.t4.component;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a comment row, kept as the row's tag.
 */
public class HolderSociax {
    public TextView tv_comment_user_name;
    public TextView tv_comment_content;
    public ImageView iv_comment_user_head;
    public TextView tv_source_weibo_content;
    public ImageView iv_dig_icon;
    public TextView tv_comment_ctime;
}
