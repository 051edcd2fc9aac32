/*
 * Stand-in for IjkPlayerView (com.dl7.player), a video player no registry serves: a plain view
 * with the preview picture, the address it plays, its state and, when asked for, an OK button.
 * It decodes nothing.
 */
package com.dl7.player.media;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class IjkPlayerView extends FrameLayout {
    public ImageView mPlayerThumb;
    private TextView mTitle;
    private Button mOk;
    private String mVideoPath;
    private boolean mPlaying;
    private int mSecondaryProgress;

    public IjkPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPlayerThumb = new ImageView(context);
        addView(mPlayerThumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTitle = new TextView(context);
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        mOk = new Button(context);
        mOk.setText("确定");
        mOk.setVisibility(GONE);
        addView(mOk, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public IjkPlayerView init() {
        return this;
    }

    public IjkPlayerView setTitle(String title) {
        mTitle.setText(title);
        return this;
    }

    public IjkPlayerView enableOrientation() {
        return this;
    }

    public IjkPlayerView setVideoPath(String path) {
        mVideoPath = path;
        mTitle.setText(path);
        return this;
    }

    public String getVideoPath() {
        return mVideoPath;
    }

    public IjkPlayerView setMediaQuality(int quality) {
        return this;
    }

    /**
     * Only sets the flag, which is true when a path was set; nothing is opened or drawn, unlike
     * the library's player.
     */
    public void start() {
        mPlaying = mVideoPath != null;
    }

    public void stop() {
        mPlaying = false;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void setOkBtnClickListener(View.OnClickListener listener) {
        mOk.setOnClickListener(listener);
        mOk.setVisibility(VISIBLE);
    }

    public void setSeekBarSecondary(int progress) {
        mSecondaryProgress = progress;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        mPlaying = false;
    }

    public void configurationChanged(Configuration newConfig) {
    }

    /**
     * Always false, so no volume is changed here and the caller handles the key.
     */
    public boolean handleVolumeKey(int keyCode) {
        return false;
    }

    public boolean onBackPressed() {
        return false;
    }
}
