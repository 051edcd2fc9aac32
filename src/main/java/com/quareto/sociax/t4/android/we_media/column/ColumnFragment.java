/*
 * Shows the user's columns as a four-wide grid with an add tile, and lets verified users create
 * and delete columns through ColumnPresenter. mList holds the columns. Outside edit mode it keeps
 * a trailing null entry, which the adapter draws as the add tile; entering edit mode removes that
 * entry and leaving edit mode puts it back. Presenter callbacks update mList in place and set
 * changeColumn, which the hosting activity reads on finish. Adding needs the user's verification
 * status to be 1; otherwise a dialog offers to open the verification flow.
 */
package com.quareto.sociax.t4.android.we_media.column;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.quareto.sociax.component.LeftAndRightTitle;
import com.quareto.sociax.t4.android.Quareto;
import com.quareto.sociax.t4.android.popupwindow.AppStylePopupDialog;
import com.quareto.sociax.t4.android.popupwindow.PopupWindowAddColumn;
import com.quareto.sociax.t4.android.verify.DoVerifyHomeActivity;
import com.quareto.sociax.t4.android.verify.VerifyDetailsActivity;
import com.quareto.sociax.t4.android.we_media.base.ExpandCommonAdapter;
import com.quareto.sociax.t4.android.we_media.base.FragmentSociaxExpand;
import com.quareto.sociax.t4.android.we_media.main.MainBean;
import com.quareto.sociax.t4.android.widget.recyclerview_item.SpaceItemDecoration;
import com.quareto.sociax.t4.model.VerifyDetails;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import me.sybebex.www.R;

public class ColumnFragment extends FragmentSociaxExpand<ColumnPresenter> implements IColumnView {
    /**
     * Set after any successful add or delete and never cleared.
     */
    public boolean changeColumn;//改变了栏目
    @BindView(R.id.colume_recycler)
    RecyclerView mRecycler;
    private CommonAdapter mAdapter;
    /**
     * Passed to the adapter and changed directly before each notify call. A null element stands
     * for the add tile.
     */
    private List<MainBean.ColumnBean> mList;
    private boolean isEditMode; //是否进入了编辑模式
    private AppStylePopupDialog mApplyCertificateDialog;
    PopupWindowAddColumn mPopupWindowAddColumn;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_column;
    }

    @Override
    public void initView() {
        super.initView();
        //初始化recycle
        float density = getResources().getDisplayMetrics().density;
        // Uses 2dp spacing converted to pixels; for example, density 3.0 gives 6px in each
        // direction.
        mRecycler.addItemDecoration(new SpaceItemDecoration((int) (2 * density), (int) (2 * density)));
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        mRecycler.setLayoutManager(layoutManager);
        mList = new ArrayList<>();
        mAdapter = new ExpandCommonAdapter<MainBean.ColumnBean>(getContext(), R.layout.item_column_label, mList) {
            @Override
            protected void convert(ViewHolder holder, final MainBean.ColumnBean bean, int position) {
                TextView label = holder.getView(R.id.tv_label);
                TextView label_add = holder.getView(R.id.tv_label_add);
                ImageView delete = holder.getView(R.id.iv_delete);
                // A null bean is the add tile, so the label is hidden and the add text is shown.
                if (bean != null) {
                    label.setVisibility(View.VISIBLE);
                    label_add.setVisibility(View.GONE);
                    label.setText(bean.getWeiba_name());
                } else {
                    label.setVisibility(View.GONE);
                    label_add.setVisibility(View.VISIBLE);
                }
                // The delete icon shows only in edit mode, when the list holds no null add tile,
                // so a visible delete always has a real bean.
                delete.setVisibility(isEditMode() ? View.VISIBLE : View.GONE);
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.deleteColumn(bean.getWeiba_id());
                    }
                });
                label_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Adding needs verification status 1, and a missing record counts as
                        // unverified.
                        VerifyDetails modelVerify = Quareto.getMy().getVerified();//如果未认证 弹出开通窗口
                        if (modelVerify == null || modelVerify.getVerified() != 1) {
                            showApplyCertificateDialog();
                        } else {
                            mPopupWindowAddColumn = new PopupWindowAddColumn(getActivity())
                                    .setOnSureOkListener(new PopupWindowAddColumn.OnSureOkListener() {
                                        @Override
                                        public void onSure(Editable text) {
                                            mPresenter.addColumn(text.toString());
                                        }
                                    });
                            mPopupWindowAddColumn.show();
                        }
                    }
                });

            }
        };
        mRecycler.setAdapter(mAdapter);
    }

    @Override
    public void initIntentData() {

    }


    @Override
    public void initListener() {

    }

    /**
     * Overrides the base initData without calling it, so isPrepared stays false and the visibility
     * hook never runs; loading starts here instead. mPresenter exists only from this point on.
     */
    @Override
    public void initData() {
        mPresenter = new ColumnPresenter(getContext(), this);
        mPresenter.getAllColumn();
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    public void changeEditMode(LeftAndRightTitle title) {
        // With only the add tile present (count 1) there is nothing to edit, so entering edit mode
        // is refused; leaving edit mode is always allowed.
        if (!isEditMode && mAdapter.getItemCount() <= 1) return;
        isEditMode = !isEditMode();
        if (isEditMode()) {
            title.setRightText(getResources().getString(R.string.done));

            // Removes the trailing add tile; for example, [A, B, null] becomes [A, B].
            mList.remove(mList.size() - 1);
        } else {
            title.setRightText(getResources().getString(R.string.task_cate_meun_edit));
            // Puts the add tile back at the end.
            mList.add(null);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void requestNetDataSuccess(List<MainBean.ColumnBean> data) {
        mList.clear();
        mList.addAll(data);
        // Keeps the trailing add tile only outside edit mode, matching changeEditMode.
        if (!isEditMode())
            mList.add(null);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void addColumnSuccess(int id, String columnName) {
        if (mPopupWindowAddColumn != null)
            mPopupWindowAddColumn.dismiss();    //关掉新建栏目的窗口
        // This is the status-1000 failure path from ColumnPresenter: id 1000 with a null name only
        // closes the popup.
        if (id == 1000 && columnName == null) return;
        MainBean.ColumnBean columnBean = new MainBean.ColumnBean();
        columnBean.setWeiba_id(id);
        columnBean.setWeiba_name(columnName);
        //更新栏目
        if (!isEditMode()) {
            // Inserts before the trailing add tile; for example, [A, null] becomes [A, C, null].
            mList.add(mList.size() - 1, columnBean);//插入到最后一个+号之前
            mAdapter.notifyDataSetChanged();
        } else {
            // Edit mode has no add tile, so the new column goes first.
            mList.add(0, columnBean);//插入到第一个
            mAdapter.notifyItemInserted(mList.size());
            mAdapter.notifyDataSetChanged();
        }
        changeColumn = true;
    }

    @Override
    public void deleteColumnSuccess(int id) {
        synchronized (this) {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getWeiba_id() == id) {
                    mList.remove(i);
                    mAdapter.notifyItemRemoved(i);
                    mAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
        changeColumn = true;
    }

    @Override
    public void showApplyCertificateDialog() {
        // The dialog is built once and reused, and show is skipped while it is already on screen.
        if (mApplyCertificateDialog == null) {
            mApplyCertificateDialog = new AppStylePopupDialog.Builder()
                    .withContext(getActivity())
                    .withContent(getString(R.string.tip_column_only_certificate_user))
                    .withActionListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            VerifyDetails modelVerify = Quareto.getMy().getVerified();
                            // Users whose verification record has a status other than -1 see their
                            // existing details; everyone else starts verification.
                            if (modelVerify != null && modelVerify.getVerified() != -1) {
                                Intent intent = new Intent(v.getContext(), VerifyDetailsActivity.class);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(v.getContext(), DoVerifyHomeActivity.class);
                                startActivity(intent);
                            }
                        }
                    })
                    .build();

        }
        if (!mApplyCertificateDialog.isShowing()) mApplyCertificateDialog.show();
    }
}
