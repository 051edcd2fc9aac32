/*
 * Plays a video named by the "url" extra, which may be a local file path or a remote address, with
 * a thumbnail loaded from "preview_url". Remote addresses go through the app's shared
 * HttpProxyCacheServer, whose caching progress feeds the seek bar's secondary progress through the
 * cache listener. When "show_ok_btn" is true, an OK button stops playback and, on a worker thread,
 * hands the file on through static fields, compressing it first when it is over 4 MB, then
 * finishes with RESULT_OK. Lifecycle, configuration, volume-key and back events are forwarded to
 * the IjkPlayerView.
 */
package com.quareto.sociax.t4.android.video;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.dl7.player.media.IjkPlayerView;
import com.quareto.sociax.t4.android.Quareto;
import com.quareto.sociax.t4.android.weibo.ActivityCreateBase;
import com.quareto.sociax.t4.component.SmallDialog;
import com.yixia.camera.LocalMediaCompress;

import java.io.File;

import me.sybebex.www.R;

public class ActivityIjkPlayer extends AppCompatActivity {
    private IjkPlayerView mPlayerView;

    /**
     * Only ever set to true in this class, and only when compression ran.
     */
    public static boolean isCompressVideo;

    /**
     * Output path of the compression, set at the same time as isCompressVideo.
     */
    public static String compressVideoPath;
    private String url;
    private String proxyUrl;
    private String previewUrl;
    private TextView btnOK;
    private HttpProxyCacheServer proxy;
    private boolean showOkBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ijk_player);
        url = getIntent().getStringExtra("url");
        // A missing url only shows a toast. The activity stays open with the thumbnail and no
        // playback.
        if (url == null) {
            Toast.makeText(getApplicationContext(), "视频读取错误", Toast.LENGTH_SHORT).show();
        }
        previewUrl = getIntent().getStringExtra("preview_url");

        if (url != null) {
            // A path that exists as a file is played directly. Anything else is treated as a
            // remote address and played through the cache proxy.
            if (new File(url).exists()) {
                proxyUrl = url;
            } else {
                proxy = Quareto.getProxy();
                // The listener is registered before the proxy URL is requested, so progress for
                // this url reaches the seek bar.
                proxy.registerCacheListener(listener, url);
                proxyUrl = proxy.getProxyUrl(url);
            }
        }

        mPlayerView = (IjkPlayerView) this.findViewById(R.id.player_view);
        Glide.with(this)
                .load(previewUrl)
                .fitCenter()
                .into(mPlayerView.mPlayerThumb);
        if (url != null) {
            mPlayerView.init()
                    .setTitle("")
                    .enableOrientation()
                    .setVideoPath(proxyUrl)
                    .setMediaQuality(2)
                    .start();
        }
        // The OK button is wired only when the extra is present and true, since the default is
        // false.
        showOkBtn = getIntent().getBooleanExtra("show_ok_btn", false);
        if (showOkBtn) {
            mPlayerView.setOkBtnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPlayerView.isPlaying()) {
                        mPlayerView.stop();
                    }
                    final SmallDialog smallDialog = new SmallDialog(ActivityIjkPlayer.this,getString(R.string.compressing));
                    // The dialog is non-cancelable so the user cannot back out while the worker
                    // thread is compressing.
                    smallDialog.setCancelable(false);
                    smallDialog.show();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The limit is 4 * 1024 * 1024 = 4194304 bytes. A 5 MB file is
                            // compressed and a 3 MB file is passed as is. File.length returns 0
                            // for a path that is not a file, so a remote url takes the else
                            // branch.
                            if (new File(url).length() > 4 * 1024 * 1024) {
                                ActivityCreateBase.staticVideoPath = LocalMediaCompress.compressLocalVideo(url);
                                compressVideoPath = ActivityCreateBase.staticVideoPath;
                                isCompressVideo = true;
                            } else {
                                // For small files, isCompressVideo and compressVideoPath keep
                                // whatever values they already had.
                                ActivityCreateBase.staticVideoPath = url;
                            }
                            smallDialog.dismiss();
                            setResult(RESULT_OK);
                            finish();
                        }
                    }).start();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPlayerView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPlayerView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPlayerView.onDestroy();
        // proxy is only assigned for non-local urls, so local playback has nothing to release
        // here. The proxy is the app's, which other players still use: only the listener goes.
        if (proxy != null) {
            proxy.unregisterCacheListener(listener);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mPlayerView.configurationChanged(newConfig);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the player consumes a volume key, true is returned without the default handling.
        return mPlayerView.handleVolumeKey(keyCode) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // A false return means the player did not consume the press, so normal back handling runs.
        if (!mPlayerView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * This field initializer runs before onCreate, so the listener already exists when it is
     * registered there.
     */
    CacheListener listener = new CacheListener() {

        @Override
        public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {
            // The cache percentage is shown as the seek bar's secondary progress.
            mPlayerView.setSeekBarSecondary(percentsAvailable);
        }
    };

}
