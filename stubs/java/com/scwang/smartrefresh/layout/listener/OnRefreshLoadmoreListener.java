/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): one listener for refresh and
 * load-more.
 */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadmoreListener extends OnRefreshListener, OnLoadmoreListener {
}
