/*
 * Plugs a list screen of event entries into the shared list fragment base, typed to
 * EventListModel.DataBean. The adapter comes from getListAdapter, and initPresenter builds the
 * presenter that the base class uses for loading, parsing and caching.
 */
package com.quareto.sociax.t4.android.event;

import com.quareto.sociax.t4.model.EventListModel;
import com.quareto.sociax.thinksnsbase.base.BaseListFragment;
import com.quareto.sociax.thinksnsbase.base.BaseListPresenter;
import com.quareto.sociax.thinksnsbase.base.ListBaseAdapter;
import com.quareto.sociax.thinksnsbase.bean.ListData;

import java.io.Serializable;

/**
 * 活动列表 */
public class EventListFragment  extends BaseListFragment<EventListModel.DataBean> {



    @Override
    protected ListBaseAdapter<EventListModel.DataBean> getListAdapter() {
        return null;
    }

    @Override
    protected void initPresenter() {
        // The presenter is bound to the host activity and to this fragment, and it is stored in
        // the inherited mPresenter field. Each list hook is overridden inline here rather than in
        // a separate class.
        mPresenter = new BaseListPresenter<EventListModel.DataBean>(getActivity(), this) {
            @Override
            public ListData<EventListModel.DataBean> parseList(String s) {
                return null;
            }

            @Override
            public void loadNetData() {

            }

            @Override
            public String getCachePrefix() {
                return null;
            }

            @Override
            protected ListData<EventListModel.DataBean> readList(Serializable seri) {
                return null;
            }
        };
    }
}
