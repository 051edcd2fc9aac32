/*
 * A single callback with the array of results; the fragment shows its placeholder when the array
 * is empty.
 */
package com.evratix.zhibolibrary.ui.view;

import com.evratix.zhibolibrary.model.entity.SearchResult;

/**
 * The search tab: what a keyword found.
 */
public interface SearchTabView extends BaseView {

    void showResult(SearchResult[] results);
}
