/*
 * The screen shown after a stream. initView sets the layout and makes the back button finish the
 * activity. initData builds the Dagger component that fills mPresenter and asks it to end the
 * stream named by the intent's "streamId". The presenter answers through showSummary with the
 * stream's title and duration, and onDestroy passes destruction on so the pending request stops.
 */
package com.evratix.zhibolibrary.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.evratix.zhibolibrary.R;
import com.evratix.zhibolibrary.app.ZhiboApplication;
import com.evratix.zhibolibrary.di.component.DaggerEndStreamComponent;
import com.evratix.zhibolibrary.di.module.EndStreamModule;
import com.evratix.zhibolibrary.model.entity.Stream;
import com.evratix.zhibolibrary.presenter.EndStreamPresenter;
import com.evratix.zhibolibrary.ui.common.ZBLBaseActivity;
import com.evratix.zhibolibrary.ui.view.EndStreamView;

import javax.inject.Inject;

/**
 * The end screen of the stream of the extra "streamId": ends it and shows its summary.
 */
public class ZBLEndStreamingActivity extends ZBLBaseActivity implements EndStreamView {

    @Inject
    EndStreamPresenter mPresenter;

    @Override
    protected void initView() {
        setContentView(R.layout.zb_activity_end_streaming);
        findViewById(R.id.btn_end_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                killMyself();
            }
        });
    }

    @Override
    protected void initData() {
        // Injection must be complete before the next line, which uses mPresenter.
        DaggerEndStreamComponent.builder()
                .clientComponent(ZhiboApplication.getZhiboClientComponent())
                .endStreamModule(new EndStreamModule(this))
                .build()
                .inject(this);
        // If the extra is missing, getStringExtra returns null and null is passed on.
        mPresenter.endStream(getIntent().getStringExtra("streamId"));
    }

    /**
     * The duration is split by 60 into the two format arguments; with an integer duration of 125,
     * the format gets 2 and 5.
     */
    @Override
    public void showSummary(Stream stream) {
        ((TextView) findViewById(R.id.tv_end_title)).setText(stream.title);
        ((TextView) findViewById(R.id.tv_end_duration)).setText(
                getString(R.string.zb_end_duration, stream.duration / 60, stream.duration % 60));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }
}
