/*
 * Drives the stream controls. onCreate builds a Dagger component that injects a publish presenter,
 * a user presenter and a service manager, and initView binds the anchor name, the title box and
 * the start and end buttons. setStream stores the stream and asks the user presenter for its
 * owner, whose reply arrives in showUser. Start sends the stream id and typed title to the publish
 * presenter, and showLiving then locks the title and swaps start for end. Whether the host
 * activity is a PublishView decides both the first button set and what end does.
 */
package com.evratix.zhibolibrary.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.zhibolibrary.R;
import com.evratix.zhibolibrary.app.ZhiboApplication;
import com.evratix.zhibolibrary.di.component.DaggerPublishCoreComponent;
import com.evratix.zhibolibrary.di.module.PublishCoreModule;
import com.evratix.zhibolibrary.di.module.UserHomeModule;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;
import com.evratix.zhibolibrary.model.entity.Stream;
import com.evratix.zhibolibrary.model.entity.UserInfo;
import com.evratix.zhibolibrary.presenter.PublishCorePresenter;
import com.evratix.zhibolibrary.presenter.UserHomePresenter;
import com.evratix.zhibolibrary.ui.activity.ZBLEndStreamingActivity;
import com.evratix.zhibolibrary.ui.common.ZBLBaseFragment;
import com.evratix.zhibolibrary.ui.view.PublishCoreView;
import com.evratix.zhibolibrary.ui.view.PublishView;
import com.evratix.zhibolibrary.ui.view.UserHomeView;

import javax.inject.Inject;

/**
 * The controls of the live room and of the player: the anchor's card, the title, start, and end,
 * which in the live room opens the end screen and in the player leaves it.
 */
public class ZBLPublishCoreFragment extends ZBLBaseFragment implements PublishCoreView, UserHomeView {

    @Inject
    PublishCorePresenter mPresenter;
    @Inject
    UserHomePresenter mPopPresenter;
    @Inject
    ServiceManager mManager;

    private Stream mStream;
    private TextView mTvAnchor;
    private EditText mEtTitle;
    private View mBtnStart;
    private View mBtnEnd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both modules receive this fragment, which serves as the PublishCoreView and also as the
        // UserHomeView.
        DaggerPublishCoreComponent.builder()
                .clientComponent(ZhiboApplication.getZhiboClientComponent())
                .publishCoreModule(new PublishCoreModule(this))
                .userHomeModule(new UserHomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayout() {
        return R.layout.zb_fragment_publish_core;
    }

    @Override
    protected View initView() {
        View root = super.initView();
        mTvAnchor = (TextView) root.findViewById(R.id.tv_anchor);
        mEtTitle = (EditText) root.findViewById(R.id.et_live_title);
        mBtnStart = root.findViewById(R.id.btn_start_live);
        mBtnEnd = root.findViewById(R.id.btn_end_live);
        // Any host that is not a PublishView gets the end-only layout at once, before any stream
        // has arrived.
        if (!(getActivity() instanceof PublishView)) {
            // the player has nothing to start, even when its stream can't be entered
            showEndOnly();
        }
        return root;
    }

    @Override
    protected void initListener() {
        mBtnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until setStream has delivered a stream; the title is sent as
                // typed, untrimmed and possibly empty.
                if (mStream != null) {
                    mPresenter.publish(mStream.id, mEtTitle.getText().toString());
                }
            }
        });
        mBtnEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In a PublishView host, end first opens ZBLEndStreamingActivity with the stream
                // id under "streamId" and then closes this screen; in any other host it only
                // closes.
                if (getActivity() instanceof PublishView) {
                    launchActivity(new Intent(getActivity(), ZBLEndStreamingActivity.class).putExtra("streamId", mStream.id));
                }
                killMyself();
            }
        });
    }

    @Override
    public void setStream(Stream stream) {
        mStream = stream;
        // The stream is dereferenced here, so a null stream throws; the anchor's name appears only
        // once the user presenter answers through showUser.
        mPopPresenter.getUserInfo(stream.usid);
    }

    @Override
    public void showLiving(Stream stream) {
        // The stream's own title replaces whatever was typed, and the box is then locked.
        mEtTitle.setText(stream.title);
        showEndOnly();
    }

    /** The title fixed, start hidden, end shown. */
    private void showEndOnly() {
        mEtTitle.setEnabled(false);
        mBtnStart.setVisibility(View.GONE);
        mBtnEnd.setVisibility(View.VISIBLE);
    }

    @Override
    public void showUser(UserInfo user) {
        mTvAnchor.setText(user.uname);
    }

    @Override
    public void showFollowed(UserInfo user) {
    }

    @Override
    public void showLoading() {
        mBtnStart.setEnabled(false);
    }

    @Override
    public void hideLoading() {
        mBtnStart.setEnabled(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both presenters are released together with the fragment.
        mPresenter.onDestroy();
        mPopPresenter.onDestroy();
    }
}
