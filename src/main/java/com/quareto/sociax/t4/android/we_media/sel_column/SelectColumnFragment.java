/*
 * Shows the list of columns fetched by ColumnPresenter and lets the user pick one, handing the
 * chosen column back to the activity that opened this screen. initView creates mList and the
 * adapter that renders it, and initData creates the presenter and asks for every column.
 * requestNetDataSuccess refills that same mList, so it depends on initView having run first.
 * Tapping a label returns the bean under the "currentColumn" extra with RESULT_OK and closes the
 * host activity. The add, delete and certificate callbacks of IColumnView do nothing here.
 */
package com.quareto.sociax.t4.android.we_media.sel_column;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quareto.sociax.t4.android.we_media.base.ExpandCommonAdapter;
import com.quareto.sociax.t4.android.we_media.base.FragmentSociaxExpand;
import com.quareto.sociax.t4.android.we_media.column.ColumnPresenter;
import com.quareto.sociax.t4.android.we_media.column.IColumnView;
import com.quareto.sociax.t4.android.we_media.main.MainBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import me.sybebex.www.R;

public class SelectColumnFragment extends FragmentSociaxExpand<ColumnPresenter> implements IColumnView {
    @BindView(R.id.colume_recycler)
    RecyclerView mRecycler;
    /**
     * The adapter is built over this exact list object, so it is changed in place (clear, then
     * addAll) and never reassigned; a new list would not reach the adapter.
     */
    private List<MainBean.ColumnBean> mList;
    private ExpandCommonAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_column;
    }

    @Override
    public void initIntentData() {
    }

    @Override
    public void initView() {
        super.initView();
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mList = new ArrayList<>();
        mAdapter = new ExpandCommonAdapter<MainBean.ColumnBean>(getContext(),R.layout.item_select_column, mList) {
            @Override
            protected void convert(ViewHolder holder, final MainBean.ColumnBean columnBean, int position) {
                TextView tv = holder.getView(R.id.tv_label);
                // Only the label is clickable, so taps elsewhere in the row do nothing.
                tv.setText(columnBean.getWeiba_name());
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("currentColumn", columnBean);
                        // The result goes to whichever activity started the host for a result;
                        // finishing right away delivers it.
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                });
            }
        };
        mRecycler.setAdapter(mAdapter);

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        mPresenter = new ColumnPresenter(getContext(), this);
        mPresenter.getAllColumn();
    }

    @Override
    public void requestNetDataSuccess(List<MainBean.ColumnBean> data) {
        // Each response replaces the whole list rather than appending, so repeated fetches never
        // show duplicate columns.
        mList.clear();
        mList.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void addColumnSuccess(int id, String columnName) {

    }

    @Override
    public void deleteColumnSuccess(int id) {

    }

    @Override
    public void showApplyCertificateDialog() {

    }
}
