/*
 * Records voice takes through VideoRecorder against a scripted microphone from ShadowAudioRecord,
 * then checks the results on disk and in the audio manager. A take writes a Speex file while
 * recording, and after stop an MP3 takes its place; the recorder requests audio focus at start,
 * abandons the same listener at stop or discard, and posts volume levels to the handler given to
 * it. Each test sets the microphone before starting a take, and tearDown clears it so no source
 * carries into the next test.
 */
package me.sybebex.www;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.quareto.tschat.mp3.VideoRecorder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A voice take through the chat's recorder: Speex while recording, MP3 after, focus and level. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {

    /**
     * Levels arrive as the what of messages handled on the main looper, so they only show up after
     * that looper is idled.
     */
    private final List<Integer> mLevels = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            mLevels.add(msg.what);
        }
    };
    /** Samples the microphone gave. */
    private final AtomicInteger mSamples = new AtomicInteger();

    /** A microphone in real time: 20 ms a read, a square wave of this height (RMS the same). */
    private void microphone(short height) {
        // The source is set on the shadow class, so whichever recorder reads next gets this wave
        // until tearDown clears it.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return 0;
                }
                // A height of 0 reports zero samples read rather than silence, the empty-take
                // case; otherwise every call fills the whole request, alternating plus and minus
                // height.
                int read = height == 0 ? 0 : size;
                for (int i = 0; i < read; i++) {
                    data[offset + i] = (short) (i % 2 == 0 ? height : -height);
                }
                // Added from the recorder's read thread, hence the atomic counter; the MP3 size
                // check uses the total.
                mSamples.addAndGet(read);
                return read;
            }
        });
    }

    private static ShadowAudioManager audio() {
        return shadowOf((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE));
    }

    private static File spx(VideoRecorder recorder) {
        // The Speex file sits beside the MP3 under the same name, so its path is the voice path
        // with .mp3 swapped for .spx.
        return new File(recorder.getVoiceFilePath().replace(".mp3", ".spx"));
    }

    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void takeBecomesMp3WithItsSecondsAndLevels() throws Exception {
        microphone((short) 4000);
        VideoRecorder recorder = new VideoRecorder(mHandler);
        // Stopping before any start returns 0.
        assertEquals(0, recorder.stopRecoding());

        recorder.startRecording("chat");
        // Waiting for Speex bytes shows capture is running before focus is read and the take is
        // timed.
        AppTests.waitFor(() -> spx(recorder).length() > 0);
        AudioManager.OnAudioFocusChangeListener focus = audio().getLastAudioFocusRequest().listener;
        Thread.sleep(1000);
        // About one second of 20 ms reads gives a take of 1 second.
        assertEquals(1, recorder.stopRecoding());
        assertSame(focus, audio().getLastAbandonedAudioFocusListener());

        File mp3 = new File(recorder.getVoiceFilePath());
        // The test waits for the Speex file to go before checking the levels and the MP3 size.
        AppTests.waitFor(() -> !spx(recorder).exists());
        // the levels are posted 100 ms on; 4000 * 5 / 9999
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // 4000 * 5 / 9999 is 20000 / 9999, which integer division makes 2.
        assertTrue(mLevels.contains(2));
        // 32 kbit/s is half a byte a sample at 8000 Hz; what LAME still held at the end is written too
        assertTrue(mp3.length() + " for " + mSamples.get(), mp3.length() >= mSamples.get() / 2);
    }

    @Test
    public void emptyTakeAndDiscardedTake() throws Exception {
        microphone((short) 0);
        VideoRecorder recorder = new VideoRecorder(mHandler);
        recorder.startRecording("empty");
        Thread.sleep(200);
        // No samples at all make stop return -1011 and leave no Speex file behind.
        assertEquals(-1011, recorder.stopRecoding());
        assertFalse(spx(recorder).exists());

        microphone((short) 4000);
        VideoRecorder discarded = new VideoRecorder(mHandler);
        discarded.startRecording("discarded");
        AppTests.waitFor(() -> spx(discarded).length() > 0);
        AudioManager.OnAudioFocusChangeListener focus = audio().getLastAudioFocusRequest().listener;
        // Discarding stops the take without keeping anything: focus is still given back and the
        // Speex file is removed.
        discarded.discardRecording();
        assertFalse(discarded.isRecording());
        assertSame(focus, audio().getLastAbandonedAudioFocusListener());
        AppTests.waitFor(() -> !spx(discarded).exists());
        // The pause gives any late write time to appear before the MP3 is checked to be absent.
        Thread.sleep(200);
        assertFalse(new File(discarded.getVoiceFilePath()).exists());
    }
}
