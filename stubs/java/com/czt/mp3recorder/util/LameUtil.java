/*
 * Stand-in for mp3recorder's LameUtil (com.czt), whose native LAME no registry serves: the same
 * static calls, handed on to jump3r, a Java port of LAME. One encoder at a time, as the native one.
 */
package com.czt.mp3recorder.util;

import de.sciss.jump3r.lowlevel.LameEncoder;

import javax.sound.sampled.AudioFormat;

public class LameUtil {

    private static LameEncoder sEncoder;

    /** Opens the encoder: 16-bit PCM in, MP3 out at outBitrate kbit/s; quality 0 best to 9. */
    public static void init(int inSamplerate, int inChannel, int outSamplerate, int outBitrate, int quality) {
        // outSamplerate is ignored here, so the MP3 keeps inSamplerate, unlike the native
        // LameUtil, which passes it to LAME to resample.
        AudioFormat source = new AudioFormat(inSamplerate, 16, inChannel, true, false);
        sEncoder = new LameEncoder(source, outBitrate, inChannel == 1
                ? LameEncoder.CHANNEL_MODE_MONO : LameEncoder.CHANNEL_MODE_JOINT_STEREO, quality, false);
    }

    /** Encodes samples of the left channel (and right, when stereo) into mp3buf; gives its length. */
    public static int encode(short[] bufferLeft, short[] bufferRight, int samples, byte[] mp3buf) {
        int channels = sEncoder.getSourceFormat().getChannels();
        byte[] pcm = new byte[samples * 2 * channels];
        for (int i = 0, at = 0; i < samples; i++) {
            for (int c = 0; c < channels; c++) {
                short sample = c == 0 ? bufferLeft[i] : bufferRight[i];
                pcm[at++] = (byte) sample;
                pcm[at++] = (byte) (sample >> 8);
            }
        }
        return sEncoder.encodeBuffer(pcm, 0, pcm.length, mp3buf);
    }

    /** Writes the frames still held by the encoder into mp3buf; gives their length. */
    public static int flush(byte[] mp3buf) {
        return sEncoder.encodeFinish(mp3buf);
    }

    public static void close() {
        if (sEncoder != null) {
            sEncoder.close();
            sEncoder = null;
        }
    }
}
