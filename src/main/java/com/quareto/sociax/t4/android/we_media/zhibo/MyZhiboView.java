/*
 * Callbacks the presenter uses to drive MyZhiboFragment: stop refresh indicators, start screens,
 * show an error message, and deliver a page of items marked as first or later.
 */
package com.quareto.sociax.t4.android.we_media.zhibo;

import android.content.Intent;

import com.quareto.sociax.t4.android.we_media.base.IBaseView;
import com.evratix.zhibolibrary.model.entity.SearchResult;

import java.util.ArrayList;

public interface MyZhiboView extends IBaseView {
    //刷新完成
    void onRefreshComplete();

    //跳转页面
    void launchActivity(Intent intent);

    //加载用户信息失败,暂无相关数据
    void loadUserInfoError(String message);

    void upDataVideo(ArrayList<SearchResult> notStreamListDatas, boolean isMore);
}
