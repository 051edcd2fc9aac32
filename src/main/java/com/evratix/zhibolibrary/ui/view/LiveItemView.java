/*
 * The list presenter's callbacks: one placeholder per empty or failed case, a call that hides
 * them, the paged results, and the end of a pull refresh.
 */
package com.evratix.zhibolibrary.ui.view;

import com.evratix.zhibolibrary.model.entity.SearchResult;

/**
 * A live or replay list and its empty states.
 */
public interface LiveItemView extends BaseView {

    void showNotFollowPH();

    void shwoNothingPH();

    void showFilterNothingPH();

    void showNetBadPH();

    void hidePlaceHolder();

    /**
     * isMore false replaces the list, true appends the page.
     */
    void showList(SearchResult[] list, boolean isMore);

    void onRefreshComplete();
}
