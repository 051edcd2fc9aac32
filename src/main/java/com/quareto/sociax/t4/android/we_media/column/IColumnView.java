/*
 * Callbacks through which column results reach the view: the fetched list, a deleted or added
 * column's id and name, or a certificate prompt.
 */
package com.quareto.sociax.t4.android.we_media.column;

import com.quareto.sociax.t4.android.we_media.base.IBaseView;
import com.quareto.sociax.t4.android.we_media.main.MainBean;

import java.util.List;

public interface IColumnView extends IBaseView {

    void requestNetDataSuccess(List<MainBean.ColumnBean> list);

    void deleteColumnSuccess(int weiba_id);

    void addColumnSuccess(int weiba_id, String weiba_name);

    void showApplyCertificateDialog();

}
