/*
 * Adds nothing to BaseView; this screen uses only the common calls.
 */
package com.evratix.zhibolibrary.ui.view;

public interface GoldHistoryView extends BaseView {
}
