/*
 * Runs the column list, add and delete requests from ColumnRepository on background threads and
 * reports the results to IColumnView on the main thread. Each request is wrapped in a WeSubscriber
 * and registered with addSubscription, so detach cancels it. Failures go through dealError unless
 * they are handled specially. The view callbacks receive the name or id the presenter was called
 * with, because the add reply carries only the new id and the delete reply's data is ignored.
 */
package com.quareto.sociax.t4.android.we_media.column;

import android.content.Context;
import android.text.TextUtils;

import com.quareto.sociax.t4.android.we_media.base.AppBasePresenter;
import com.quareto.sociax.t4.android.we_media.base.WeSubscriber;
import com.quareto.sociax.t4.android.we_media.main.MainBean;

import java.util.List;

import rx.Subscription;

public class ColumnPresenter extends AppBasePresenter<IColumnView> {

    private ColumnRepository mRepository;

    public ColumnPresenter(Context context, IColumnView rootView) {
        super(context, rootView);
        mRepository = new ColumnRepository();
    }

    public void getAllColumn() {
        Subscription subscription = mRepository.getAllColumn()
                .compose(mTransformer)
                .subscribe(new WeSubscriber<List<MainBean.ColumnBean>>() {
                    @Override
                    protected void onSuccess(List<MainBean.ColumnBean> data) {
                        mView.requestNetDataSuccess(data);
                    }

                    @Override
                    protected void onException(int status, String msg) {
                        dealError(status, msg);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 成功后得到新的栏目id
     *
     * @param column_name
     */
    public void addColumn(final String column_name) {
        Subscription subscription = mRepository.addColumn(column_name).compose(mTransformer)
                .subscribe(new WeSubscriber<Integer>() {
                    @Override
                    protected void onSuccess(Integer data) {
                        mView.addColumnSuccess(data, column_name);
                    }

                    @Override
                    protected void onException(int status, String msg) {
                        // A server message that mentions verification opens the certificate dialog
                        // in place of the error toast.
                        if (!TextUtils.isEmpty(msg) && msg.contains("认证通过")) {
                            mView.showApplyCertificateDialog();
                        } else {
                            dealError(status, msg);
                            // Status 1000 still calls addColumnSuccess, with id 1000 and a null
                            // name, which the fragment takes only as a signal to close the add
                            // popup.
                            if (status == 1000 ) {
                                mView.addColumnSuccess(status, null);
                            }
                        }
                    }
                });
        addSubscription(subscription);
    }

    public void deleteColumn(final int column_id) {
        Subscription subscription = mRepository.deleteColumn(column_id).compose(mTransformer)
                .subscribe(new WeSubscriber<Integer>() {
                    @Override
                    protected void onSuccess(Integer data) {
                        mView.deleteColumnSuccess(column_id);
                    }

                    @Override
                    protected void onException(int status, String msg) {
                        dealError(status, msg);
                    }
                });
        addSubscription(subscription);
    }
}
