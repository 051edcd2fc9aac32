/*
 * EventBus event with one fixed flag; MyColumnPostFragment reloads its first page when the flag is
 * set.
 */
package com.quareto.sociax.t4.android.we_media.column_post;

public class ColumnPost {

    private boolean needRefresh;

    public ColumnPost(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    public boolean isNeedRefresh() {
        return needRefresh;
    }
    
}
