/*
 * Stand-in for mp3recorder's PCMFormat (com.czt), which no registry serves: the microphone's PCM
 * sample format, with its AudioFormat encoding and bytes per sample.
 */
package com.czt.mp3recorder;

import android.media.AudioFormat;

public enum PCMFormat {
    /**
     * Only 16-bit here; mp3recorder's enum also has PCM_8BIT.
     */
    PCM_16BIT(2, AudioFormat.ENCODING_PCM_16BIT);

    private final int mBytesPerFrame;
    private final int mAudioFormat;

    PCMFormat(int bytesPerFrame, int audioFormat) {
        mBytesPerFrame = bytesPerFrame;
        mAudioFormat = audioFormat;
    }

    public int getBytesPerFrame() {
        return mBytesPerFrame;
    }

    public int getAudioFormat() {
        return mAudioFormat;
    }
}
