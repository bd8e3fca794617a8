/*
 * Records from a microphone faked through ShadowAudioRecord and checks, byte by byte, the WAV the
 * pad leaves in its ClassicalTabla folder. recordUntil is the shared path. It starts, waits for
 * the timer text, stops, then waits until the temporary raw file has been turned into the WAV.
 */
package com.draronor.lovelyphotoframes.recorder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.widget.ImageButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

public class RecordingTest extends AppTestBase {

    /**
     * Five samples, including both extremes, so that sign and byte order show in the output;
     * together they make 10 data bytes.
     */
    static final short[] SAMPLES = {1, -2, 300, Short.MIN_VALUE, Short.MAX_VALUE};
    final File folder = AudioFileStore.folder("ClassicalTabla");
    MainActivity pad;
    ImageButton record;

    /** The microphone hears SAMPLES once, then silence that gives no samples. */
    @Before
    public void openThePadWithAMicrophone() {
        AtomicBoolean heard = new AtomicBoolean();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offset, int size, boolean isBlocking) {
                // getAndSet returns false only on the first read, which copies SAMPLES. Every
                // later read sleeps 5 ms, so a reader that polls is not left spinning.
                if (heard.getAndSet(true)) {
                    try {
                        Thread.sleep(5);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                    return 0;
                }
                System.arraycopy(SAMPLES, 0, audioData, offset, SAMPLES.length);
                return SAMPLES.length;
            }
        });
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        pad = Robolectric.buildActivity(MainActivity.class).setup().get();
        record = pad.findViewById(R.id.record);
    }

    @After
    public void unplugTheMicrophone() {
        // The source is static shadow state, so it is cleared here to keep it out of later tests.
        ShadowAudioRecord.clearSource();
    }

    void recordUntil(String shownTime, File wav) throws InterruptedException {
        record.performClick();
        assertEquals(R.drawable.nrecactive, shadowOf(record.getDrawable()).getCreatedFromResId());
        assertEquals("00:00", pad.recTimeText.getText().toString());
        idleUntil(() -> shownTime.equals(pad.recTimeText.getText().toString()));
        record.performClick();
        assertEquals(R.drawable.nrec, shadowOf(record.getDrawable()).getCreatedFromResId());
        // The WAV can exist while it is still being written; the raw file also being gone marks
        // the copy as finished.
        idleUntil(() -> wav.exists() && !new File(folder, "record_temp.raw").exists());
    }

    @Test
    public void aRecordingIsAWavOfTheMicrophonesSamples() throws Exception {
        File wav = new File(folder, "input_1.wav");
        recordUntil("00:01", wav);

        ByteBuffer bytes = ByteBuffer.wrap(Files.readAllBytes(wav.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        int dataLength = SAMPLES.length * 2;
        // A 44-byte header plus the data: 44 + 10 = 54.
        assertEquals(44 + dataLength, bytes.limit());
        assertEquals("RIFF", new String(bytes.array(), 0, 4));
        // The RIFF chunk size is the file length minus 8: 36 + 10 = 46.
        assertEquals(36 + dataLength, bytes.getInt(4));
        assertEquals("WAVEfmt ", new String(bytes.array(), 8, 8));
        assertEquals(1, bytes.getShort(20));
        assertEquals(1, bytes.getShort(22));
        assertEquals(8000, bytes.getInt(24));
        // Byte rate is 8000 samples per second × 1 channel × 2 bytes = 16000; the block align
        // below is 1 × 2 = 2.
        assertEquals(16000, bytes.getInt(28));
        assertEquals(2, bytes.getShort(32));
        assertEquals(16, bytes.getShort(34));
        assertEquals("data", new String(bytes.array(), 36, 4));
        assertEquals(dataLength, bytes.getInt(40));
        short[] data = new short[SAMPLES.length];
        bytes.position(44);
        bytes.asShortBuffer().get(data);
        assertArrayEquals(SAMPLES, data);
    }

    @Test
    public void aWavThatCannotBeOpenedEndsTheCopyQuietly() throws Exception {
        File raw = File.createTempFile("record", ".raw");
        // The raw file is empty and the WAV's parent folder does not exist; the case passes if the
        // call throws nothing and makes no folder.
        WavWriter.writeWavFile(raw.getPath(), new File(folder, "gone/input_1.wav").getPath(), 8000, (byte) 16, 8000);
        assertFalse(new File(folder, "gone").exists());
    }

    @Test
    public void aSecondRecordingLeavesTheFirstInPlace() throws Exception {
        File first = new File(folder, "input_1.wav");
        // The timer already shows 00:00, so recording stops at once and the WAV may hold only a
        // header, hence the length check at the end.
        recordUntil("00:00", first);
        byte[] firstBytes = Files.readAllBytes(first.toPath());

        recordUntil("00:00", new File(folder, "input_2.wav"));
        assertArrayEquals(firstBytes, Files.readAllBytes(first.toPath()));
        assertEquals(2, folder.list((dir, name) -> name.endsWith(".wav")).length);
        assertFalse(Arrays.asList(folder.list()).contains("record_temp.raw"));
        assertTrue(new File(folder, "input_2.wav").length() >= 44);
    }
}
