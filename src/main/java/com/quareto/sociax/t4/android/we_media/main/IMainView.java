/*
 * Callbacks that MainPresenter calls with request results. Because it also extends MyZhiboView,
 * the same view receives callbacks from the MyZhipoPresenter that MainPresenter creates.
 */
package com.quareto.sociax.t4.android.we_media.main;

import com.quareto.sociax.t4.android.we_media.base.IBaseView;
import com.quareto.sociax.t4.android.we_media.zhibo.MyZhiboView;
import com.quareto.sociax.t4.model.ModelUser;

public interface IMainView extends IBaseView,MyZhiboView {
    void requestSuccess(MainBean list);

    void onFollowChanged(String result);

    void onUserError(String msg);// 自媒体获取用户信息error

    void show(ModelUser user); //自媒体获取用户信息

    void resetCover(String url); //修改封面

    void setUserBlackList(boolean ok, boolean isInBlackList);
}
