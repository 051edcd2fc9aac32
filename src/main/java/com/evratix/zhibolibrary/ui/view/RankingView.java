package com.evratix.zhibolibrary.ui.view;

/**
 * Adds nothing to BaseView; this screen uses only the common calls.
 */
public interface RankingView extends BaseView {
}
