/*
 * Stand-in for the Speex library's Ogg CRC (com.isure.audio), which no registry serves: the CRC-32
 * of Ogg pages (polynomial 0x04C11DB7, initial value 0, not reflected).
 */
package com.isure.audio.speex;

public class OggCrc {

    private static final int[] TABLE = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            int r = i << 24;
            for (int bit = 0; bit < 8; bit++) {
                r = (r & 0x80000000) != 0 ? (r << 1) ^ 0x04C11DB7 : r << 1;
            }
            TABLE[i] = r;
        }
    }

    public static int checksum(int crc, byte[] data, int offset, int length) {
        for (int i = offset; i < offset + length; i++) {
            crc = (crc << 8) ^ TABLE[((crc >>> 24) ^ data[i]) & 0xFF];
        }
        return crc;
    }
}
