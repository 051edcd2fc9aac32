package com.quareto.sociax.thinksnsbase.base;

import android.widget.BaseAdapter;

/**
 * The adapter of a BaseListFragment's list.
 */
public abstract class ListBaseAdapter<T> extends BaseAdapter {
}
