/*
 * Stand-in for the Speex codec (com.isure.audio), native code that no registry serves, nor a Java
 * Speex: a frame of 160 samples is coded as 160 bytes of G.711 mu-law, so packets stay under 255
 * bytes as in Speex narrowband and the recorder's Ogg pages are those it reads.
 */
package com.isure.audio;

public class Speex {

    public void init() {
    }

    /** Codes size samples of pcm into size bytes of out; gives the byte count. */
    public int encode(short[] pcm, byte[] out, int size) {
        for (int i = 0; i < size; i++) {
            int sample = pcm[i];
            int sign = sample < 0 ? 0x80 : 0;
            int magnitude = Math.min(Math.abs(sample), 32635) + 0x84;
            int exponent = 7;
            for (int mask = 0x4000; (magnitude & mask) == 0 && exponent > 0; mask >>= 1) {
                exponent--;
            }
            out[i] = (byte) ~(sign | (exponent << 4) | ((magnitude >> (exponent + 3)) & 0x0F));
        }
        return size;
    }

    /** Decodes size bytes of encoded into size samples of pcm; gives the sample count. */
    public int decode(byte[] encoded, short[] pcm, int size) {
        for (int i = 0; i < size; i++) {
            int code = ~encoded[i] & 0xFF;
            int exponent = (code >> 4) & 0x07;
            int magnitude = ((((code & 0x0F) << 3) + 0x84) << exponent) - 0x84;
            pcm[i] = (short) ((code & 0x80) != 0 ? -magnitude : magnitude);
        }
        return size;
    }
}
