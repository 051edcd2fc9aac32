/*
 * Stand-in for the Speex library's file encoder (com.isure.audio), which no registry serves: run on
 * its own thread, it takes the samples put to it, codes them in frames of 160 with the Speex
 * stand-in and writes an Ogg/Speex file: a header page, a comment page, then one page a frame. The
 * file is made with the first frame, so a take without samples leaves none.
 */
package com.isure.audio.speex;

import com.isure.audio.Speex;
import com.isure.audio.SpeexUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class SpeexEncoder implements Runnable {

    private static final int FRAME_SIZE = 160;
    private static final int SAMPLE_RATE = 8000;
    private static final int SERIAL = 0x5370;

    private final String mPath;
    private final BlockingQueue<short[]> mQueue = new LinkedBlockingQueue<>();
    private final CountDownLatch mDone = new CountDownLatch(1);
    private volatile boolean mRecording;
    private OutputStream mOut;
    private int mPageNo;

    /** target is the file the caller makes of this one; the encoder writes only path. */
    public SpeexEncoder(String path, File target) {
        mPath = path;
    }

    public void putData(short[] data, int size) {
        if (size > 0) {
            mQueue.add(Arrays.copyOf(data, size));
        }
    }

    /** Stopping waits until every sample put is written and the file closed. */
    public void setRecording(boolean recording) {
        mRecording = recording;
        if (!recording) {
            try {
                mDone.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public void run() {
        Speex speex = new Speex();
        speex.init();
        short[] frame = new short[FRAME_SIZE];
        byte[] pending = null;
        int filled = 0;
        long granule = 0;
        try {
            while (mRecording || !mQueue.isEmpty()) {
                short[] data = mQueue.poll(20, TimeUnit.MILLISECONDS);
                for (int i = 0; data != null && i < data.length; i++) {
                    frame[filled++] = data[i];
                    if (filled == FRAME_SIZE) {
                        pending = writeFrame(speex, frame, pending, granule);
                        granule += FRAME_SIZE;
                        filled = 0;
                    }
                }
            }
            if (filled > 0) {
                Arrays.fill(frame, filled, FRAME_SIZE, (short) 0);
                pending = writeFrame(speex, frame, pending, granule);
                granule += FRAME_SIZE;
            }
            if (pending != null) {
                writePage(0x04, granule, pending);
            }
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        } finally {
            try {
                if (mOut != null) {
                    mOut.close();
                }
            } catch (IOException ignored) {
            }
            mDone.countDown();
        }
    }

    /**
     * Codes the frame and writes the packet before it, held back so that the last page can be
     * marked; the first frame makes the file and its header pages. Gives the frame's packet.
     */
    private byte[] writeFrame(Speex speex, short[] frame, byte[] pending, long granule) throws IOException {
        byte[] packet = new byte[FRAME_SIZE];
        speex.encode(frame, packet, FRAME_SIZE);
        if (pending == null) {
            mOut = new FileOutputStream(mPath);
            writePage(0x02, 0, header());
            writePage(0, 0, comment());
        } else {
            writePage(0, granule, pending);
        }
        return packet;
    }

    /** One Ogg page holding one packet of under 255 bytes. */
    private void writePage(int flags, long granule, byte[] packet) throws IOException {
        byte[] page = new byte[28 + packet.length];
        System.arraycopy("OggS".getBytes(), 0, page, 0, 4);
        page[5] = (byte) flags;
        SpeexUtils.writeInt(page, 6, (int) granule);
        SpeexUtils.writeInt(page, 10, (int) (granule >> 32));
        SpeexUtils.writeInt(page, 14, SERIAL);
        SpeexUtils.writeInt(page, 18, mPageNo++);
        page[26] = 1;
        page[27] = (byte) packet.length;
        System.arraycopy(packet, 0, page, 28, packet.length);
        SpeexUtils.writeInt(page, 22, OggCrc.checksum(0, page, 0, page.length));
        mOut.write(page);
    }

    /** The Speex header: narrowband, mono, 8000 Hz, one frame of 160 samples a packet. */
    private static byte[] header() {
        byte[] header = new byte[80];
        System.arraycopy("Speex   1.2 stand-in".getBytes(), 0, header, 0, 20);
        int[] fields = {1, 80, SAMPLE_RATE, 0, 4, 1, -1, FRAME_SIZE, 0, 1, 0, 0, 0};
        for (int i = 0; i < fields.length; i++) {
            SpeexUtils.writeInt(header, 28 + 4 * i, fields[i]);
        }
        return header;
    }

    /** The comment packet: the vendor string and no comments. */
    private static byte[] comment() {
        byte[] vendor = "stand-in".getBytes();
        byte[] comment = new byte[8 + vendor.length];
        SpeexUtils.writeInt(comment, 0, vendor.length);
        System.arraycopy(vendor, 0, comment, 4, vendor.length);
        return comment;
    }
}
