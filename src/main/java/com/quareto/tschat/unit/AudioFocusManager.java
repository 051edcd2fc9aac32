/*
 * Requests and releases transient audio focus on the music stream through the system audio
 * service. The manager and listener are created lazily on the first request and kept for later
 * calls, so the release must follow a request on the same instance to have any effect.
 */
package com.quareto.tschat.unit;

import android.app.Service;
import android.media.AudioManager;
import android.os.Build;

import com.quareto.sociax.thinksnsbase.base.BaseApplication;

public class AudioFocusManager {
    private AudioManager mAudioManager;
    private AudioManager.OnAudioFocusChangeListener mAudioFocusChangeListener;

    /**
     * Returns 0 on platforms older than Froyo without touching the audio service; otherwise
     * returns the result code of the focus request.
     */
    public int requestTheAudioFocus() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO)
            return 0;

        if (mAudioManager == null) {
            mAudioManager = (AudioManager) BaseApplication.getContext().getSystemService(Service.AUDIO_SERVICE);
        }

        /** 监听各种音频焦点变化 */
        if (mAudioFocusChangeListener == null) {
            // The same listener object is reused across requests because abandoning focus matches
            // on the listener that was registered.
            mAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {

                @Override
                public void onAudioFocusChange(int focusChange) {
                    switch (focusChange) {
                        case AudioManager.AUDIOFOCUS_LOSS:
                            break;
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                            break;
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                            break;
                        case AudioManager.AUDIOFOCUS_GAIN:
                            break;
                    }
                }
            };
        }

        // Transient gain means focus is asked for a short period rather than indefinitely.
        return mAudioManager.requestAudioFocus(
                mAudioFocusChangeListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    /**
     * Does nothing unless a request has already created both the manager and the listener.
     */
    public void releaseTheAudioFocus() {
        if (mAudioManager != null && mAudioFocusChangeListener != null) {
            mAudioManager.abandonAudioFocus(mAudioFocusChangeListener);
        }
    }
}
