/*
 * Records microphone audio at 8000 Hz, mono, 16-bit, and streams it to a Speex encoder that writes
 * a temporary Ogg Speex file, which is converted to MP3 with LAME once recording stops.
 * startRecording names both files and calls start, which opens the AudioRecord and LAME and
 * launches a background thread. That thread reads 160-sample buffers, posts a 0 to 5 volume level
 * to the UI handler and feeds the encoder until mIsRecording goes false. stopRecoding or
 * discardRecording clears that flag from the caller's thread; the recording thread then releases
 * the microphone and, unless discarded, runs decode, which reads the Ogg pages back, decodes each
 * Speex packet and appends LAME output to the MP3 file. The Speex file is deleted afterwards, and
 * the MP3 too when discarded.
 */
package com.quareto.tschat.mp3;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.format.Time;
import android.util.Log;

import com.czt.mp3recorder.PCMFormat;
import com.czt.mp3recorder.util.LameUtil;
import com.isure.audio.Speex;
import com.isure.audio.SpeexUtils;
import com.isure.audio.speex.OggCrc;
import com.isure.audio.speex.SpeexEncoder;
import com.quareto.tschat.unit.AudioFocusManager;

import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 录音的工具  录制的格式是mp3
 *
 */
public class VideoRecorder {

    private static final int DEFAULT_AUDIO_SOURCE = MediaRecorder.AudioSource.MIC;

    private static final String SPX_EXTENSION = ".spx";
    private static final String MP3_EXTENSION = ".mp3";

    private static final PCMFormat DEFAULT_AUDIO_FORMAT = PCMFormat.PCM_16BIT;
    private static final int DEFAULT_CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO;

    //lame参数
    private static final int DEFAULT_LAME_MP3_QUALITY = 2;
    private static final int DEFAULT_LAME_IN_CHANNEL = 1;
    private static final int DEFAULT_LAME_MP3_BIT_RATE = 32;
    /**
     * 编码频率
     */
    private static final int DEFAULT_SAMPLING_RATE = 8000;


    /**
     * Samples per read and per decoded packet; the AudioRecord buffer is also rounded up to a
     * multiple of it.
     */
    private static final int FRAME_COUNT = 160;
    private File mRecordFile;
    private AudioRecord mAudioRecord = null;
    private int mBufferSize = FRAME_COUNT;
    /**
     * Volatile because the caller's thread clears it to end the read loop running on the recording
     * thread.
     */
    private volatile boolean mIsRecording = false;

    /**
     * Lock the recording thread waits on while mIsRecording is false.
     */
    private final Object mutex = new Object();

    private File mSpxFile;


    /**
     * Start time in milliseconds, subtracted from the stop time in stopRecoding to get the
     * duration.
     */
    private long startTime;
    /**
     * Read by the recording thread after its loop to choose between decoding to MP3 and deleting
     * the MP3 file.
     */
    private boolean isDiscarded = false;

    /**
     * Last root-mean-square amplitude computed by calculateRealVolume.
     */
    private int mVolume;
    private AudioFocusManager mAudioFocusManager;
    private Handler mHandler;

    public VideoRecorder(Handler uiHandler) {

        this.mHandler = uiHandler;
        mAudioFocusManager = new AudioFocusManager();
    }

    /**
     * Returns at once if already recording. The flag is set before the thread is created, so the
     * thread enters its read loop without waiting.
     */
    private void start() throws IOException {
        if (mIsRecording) {
            return;

        }
        mAudioFocusManager.requestTheAudioFocus();
        startTime = System.currentTimeMillis();
        mIsRecording = true;
        initAudioRecorder();
        mAudioRecord.startRecording();
        new Thread() {
            @Override
            public void run() {
                SpeexEncoder encoder = new SpeexEncoder(mSpxFile.getAbsolutePath(), mRecordFile.getAbsoluteFile());
                Thread encodeThread = new Thread(encoder);
                encoder.setRecording(true);
                encodeThread.start();

                // An interrupt during this wait ends the thread with an IllegalStateException.
                synchronized (mutex) {
                    while (!mIsRecording) {
                        try {
                            mutex.wait();
                        } catch (InterruptedException e) {
                            throw new IllegalStateException("Wait() interrupted!", e);
                        }
                    }
                }
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
                short[] tempBuffer = new short[mBufferSize];
                mAudioRecord.startRecording();
                while (mIsRecording) {
                    // Returns the number of shorts read, at most mBufferSize, or a negative error
                    // code.
                    int bufferRead = mAudioRecord.read(tempBuffer, 0, mBufferSize);
                    // Runs before the error checks; a negative count is harmless there because
                    // calculateRealVolume only acts when readSize is above zero.
                    calculateRealVolume(tempBuffer, bufferRead);
                    if (bufferRead == AudioRecord.ERROR_INVALID_OPERATION) {
                        throw new IllegalStateException("read() returned AudioRecord.ERROR_INVALID_OPERATION");
                    } else if (bufferRead == AudioRecord.ERROR_BAD_VALUE) {
                        throw new IllegalStateException("read() returned AudioRecord.ERROR_BAD_VALUE");
                    } else if (bufferRead == AudioRecord.ERROR_INVALID_OPERATION) {
                        throw new IllegalStateException("read() returned AudioRecord.ERROR_INVALID_OPERATION");
                    }
                    // Only the first bufferRead samples are passed on.
                    encoder.putData(tempBuffer, bufferRead);

                }
                // The encoder is told no more data comes before the microphone is released and the
                // Speex file is decoded.
                encoder.setRecording(false);
                try {
                    mAudioRecord.stop();
                    mAudioRecord.release();
                    mAudioRecord = null;
                    if (!isDiscarded)
                        decode();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Runs even if decode threw, so the Speex file never outlives the recording
                    // thread's normal exit.
                    deleteFile(mSpxFile);
                    if (isDiscarded) {
                        deleteFile(mRecordFile);
                    }

                }
            }

        }.start();
    }

    /**
     * Example: samples whose mean square is 16,000,000 give RMS 4000, and 4000 * 5 / 9999 is 2 in
     * integer division; level 5 needs RMS of at least 9999. Each short squared fits in an int, at
     * most 32768 squared.
     */
    private void calculateRealVolume(short[] buffer, int readSize) {
        double sum = 0;
        for (int i = 0; i < readSize; i++) {
            sum += buffer[i] * buffer[i];
        }
        if (readSize > 0) {
            double amplitude = sum / readSize;
            mVolume = (int) Math.sqrt(amplitude);

            int voice = mVolume * 5 / 9999;
            if (voice < 0)
                voice = 0;
            if (voice > 5)
                voice = 5;
            Message msg = new Message();
            msg.what = voice;
            mHandler.sendMessageDelayed(msg, 100);

        }
    }

    public boolean isRecording() {
        return mIsRecording;
    }

    /**
     * Example of the rounding: if the minimum is 1000 bytes and a frame is 2 bytes, that is 500
     * frames, 500 % 160 is 20, so the buffer grows to 640 frames, 1280 bytes.
     */
    private void initAudioRecorder() throws IOException {
        int minBufferSize = AudioRecord.getMinBufferSize(DEFAULT_SAMPLING_RATE, DEFAULT_CHANNEL_CONFIG,
                DEFAULT_AUDIO_FORMAT.getAudioFormat());
        int bytesPerFrame = DEFAULT_AUDIO_FORMAT.getBytesPerFrame();
        int frameSize = minBufferSize / bytesPerFrame;
        // round the buffer up to a whole number of frames
        if (frameSize % FRAME_COUNT != 0) {
            minBufferSize = (frameSize + (FRAME_COUNT - frameSize % FRAME_COUNT)) * bytesPerFrame;
        }
        mAudioRecord = new AudioRecord(DEFAULT_AUDIO_SOURCE, DEFAULT_SAMPLING_RATE,
                DEFAULT_CHANNEL_CONFIG,
                DEFAULT_AUDIO_FORMAT.getAudioFormat(),
                minBufferSize);
        // LAME is configured here on every start and closed at the end of decode.
        LameUtil.init(DEFAULT_SAMPLING_RATE, DEFAULT_LAME_IN_CHANNEL, DEFAULT_SAMPLING_RATE, DEFAULT_LAME_MP3_BIT_RATE, DEFAULT_LAME_MP3_QUALITY);

    }


    /**
     * Sets isDiscarded so that the recording thread skips decode and deletes the MP3, and gives the
     * audio focus back. It has no effect when not recording.
     */
    public void discardRecording() {
        if (mIsRecording) {
            isDiscarded = true;
            mIsRecording = false;
            mAudioFocusManager.releaseTheAudioFocus();
        }
    }

    /**
     * Both files get the chat name plus the same timestamp, differing only by extension; an
     * IOException from start is printed and swallowed.
     */
    public void startRecording(String chatName) {
        File voiceDir = new File(Environment.getExternalStorageDirectory() + "/sybebex/voice_cache");
        if (!voiceDir.exists()) {
            voiceDir.mkdirs();
        }
        mRecordFile = new File(voiceDir.getAbsolutePath(), getVoiceFileName(chatName, MP3_EXTENSION));
        mSpxFile = new File(voiceDir.getAbsolutePath(), getVoiceFileName(chatName, SPX_EXTENSION));
        try {
            start();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the whole seconds recorded, -1011 when the Speex file is missing or empty, and 0
     * when not recording.
     */
    public int stopRecoding() {
        int seconds = -1011;
        if (mIsRecording) {
            long currentTime = System.currentTimeMillis();
            long timeMillis = currentTime - startTime;
            isDiscarded = false;

            mIsRecording = false;
            mAudioFocusManager.releaseTheAudioFocus();

            if (mSpxFile == null || !mSpxFile.exists() || !mSpxFile.isFile())
                return seconds;
            // An empty Speex file means nothing was encoded, so both files are removed.
            if (mSpxFile.length() == 0) {
                mSpxFile.delete();
                deleteFile(mRecordFile);
                return seconds;
            }
            // Example: 2500 ms gives 2 seconds; the millisecond count is cast to int before
            // dividing.
            seconds = ((int) timeMillis) / 1000;

            Log.d("voice", "voice recording finished. seconds:" + seconds + " file length:" + mRecordFile.length());
        } else {
            seconds = 0;
        }

        return seconds;
    }


    /**
     * Each Ogg page is a 27-byte header, a segment table whose entries are packet sizes, then the
     * packets. The first packet must be a Speex header, the second is skipped, and later ones are
     * decoded to PCM and encoded to MP3.
     */
    public void decode() throws IOException {
        DataOutputStream mp3Out = new DataOutputStream(new FileOutputStream(mRecordFile.getAbsoluteFile()));
        byte[] header = new byte[2048];
        byte[] payload = new byte[65536];
        short[] decoded = null;
        byte[] mp3Buffer = null;
        int i, origchksum, chksum, packetSize;
        int packetNo = 0;
        Speex speex = new Speex();
        speex.init();
        RandomAccessFile spx = new RandomAccessFile(mSpxFile, "r");
        try {
            while (true) {
                int nb_read = 0;
                // Reads exactly once, since nb_read becomes 27; readFully throws EOFException at
                // end of file, which is how the loop normally ends.
                while (nb_read < 27) {
                    nb_read = 27;
                    spx.readFully(header, 0, nb_read);
                }
                // The stored CRC sits at byte 22; those four bytes are zeroed because the Ogg page
                // checksum is computed with that field set to zero.
                origchksum = SpeexUtils.readInt(header, 22);
                SpeexUtils.readLong(header, 6);
                header[22] = 0;
                header[23] = 0;
                header[24] = 0;
                header[25] = 0;
                chksum = OggCrc.checksum(0, header, 0, 27);
                // Without the OggS capture pattern decoding stops here, though the finally block
                // still runs.
                if (!"OggS".equals(new String(header, 0, 4))) {
                    System.err.println("missing ogg id!");
                    return;
                }
                // Byte 26 holds the segment count, and the segment table is read into the header
                // buffer right after the fixed 27 bytes.
                int segments = header[26] & 0xFF;
                spx.readFully(header, 27, segments);
                chksum = OggCrc.checksum(chksum, header, 27, segments);
                for (i = 0; i < segments; i++) {
                    packetSize = header[i + 27] & 0xFF;
                    // A lacing value of 255 means a packet continues into the next segment, which
                    // this loop cannot join, so decoding stops.
                    if (packetSize == 255) {
                        System.err.println("sorry, don't handle 255 sizes!");
                        return;
                    }
                    nb_read = 0;
                    while (nb_read < packetSize) {
                        nb_read = packetSize;
                        spx.readFully(payload, 0, nb_read);
                    }
                    chksum = OggCrc.checksum(chksum, payload, 0, packetSize);
                    // If the first packet is not a valid Speex header, packetNo stays 0 and the
                    // next packet is tried as the header.
                    if (packetNo == 0) {
                        if (!SpeexUtils.readSpeexHeader(payload, 0, packetSize, true)) {
                            packetNo = 0;
                            continue;
                        } else {
                            packetNo++;
                            continue;
                        }
                    } else if (packetNo == 1) {
                        packetNo++;
                        continue;
                    }
                    // Speex decodes one packet into at most mBufferSize samples.
                    decoded = new short[mBufferSize];
                    int decsize = speex.decode(payload, decoded, mBufferSize);
                    if (decsize > 0) {
                        // Example: 160 decoded samples give 7200 + 160 * 2 * 1.25 = 7600 bytes.
                        // The same mono array is passed as both left and right input.
                        mp3Buffer = new byte[(int) (7200 + (decsize * 2 * 1.25))];
                        int encodedSize = LameUtil.encode(decoded, decoded, decsize, mp3Buffer);
                        mp3Out.write(mp3Buffer, 0, encodedSize);
                        mp3Out.flush();
                    }
                    packetNo++;
                } // next segment
                // A mismatch throws an IOException that the generic catch prints, ending decoding
                // while keeping the MP3 data already written.
                if (chksum != origchksum) {
                    throw new IOException("Ogg CheckSums do not match");
                }
            } // next packet
        } catch (EOFException e) {
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every exit path: writes the frames LAME still holds, closes the MP3 stream,
            // removes the Speex file and closes LAME, which is opened once per recording in
            // initAudioRecorder.
            byte[] mp3Tail = new byte[7200];
            mp3Out.write(mp3Tail, 0, LameUtil.flush(mp3Tail));
            mp3Out.close();
            System.out.println("release............");
            deleteFile(mSpxFile);
            LameUtil.close();
        }
        spx.close();

    }

    public String getVoiceFileName(String username, String typeName) {
        Time time = new Time();
        time.setToNow();
        // Keeps the first 15 characters of the Time string, the date and time to the second, so
        // names differ between recordings started in different seconds.
        String stamp = time.toString().substring(0, 15);
        return username + stamp + typeName;

    }

    public String getVoiceFilePath() {
        return mRecordFile.getAbsolutePath();
    }

    private void deleteFile(File file) {
        if (file != null && file.exists() && file.isFile()) {
            file.delete();
        }
    }
}
