/*
 * Stand-in for the Speex library's helpers (com.isure.audio), which no registry serves: little-endian
 * fields of Ogg pages and the 80-byte Speex header packet, whose first 8 bytes are "Speex   ".
 */
package com.isure.audio;

import android.util.Log;

public class SpeexUtils {

    public static int readInt(byte[] data, int offset) {
        return (data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8 | (data[offset + 2] & 0xFF) << 16
                | data[offset + 3] << 24;
    }

    public static long readLong(byte[] data, int offset) {
        return (readInt(data, offset) & 0xFFFFFFFFL) | (long) readInt(data, offset + 4) << 32;
    }

    public static void writeInt(byte[] data, int offset, int value) {
        for (int i = 0; i < 4; i++) {
            data[offset + i] = (byte) (value >> (8 * i));
        }
    }

    /** True when the packet is a Speex header; verbose logs its sample rate and frame size. */
    public static boolean readSpeexHeader(byte[] packet, int offset, int bytes, boolean verbose) {
        if (bytes < 80 || !"Speex   ".equals(new String(packet, offset, 8))) {
            return false;
        }
        if (verbose) {
            Log.d("speex", "rate " + readInt(packet, offset + 36) + " frame " + readInt(packet, offset + 56));
        }
        return true;
    }
}
