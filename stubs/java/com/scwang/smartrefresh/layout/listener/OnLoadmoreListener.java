/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): called when a load-more
 * starts.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
