/*
 * Checks the window that lists the recorded WAV files and plays the tapped one through the static
 * RecordsWindow.player. It also checks the move from the pad's files button to that window and
 * back again. Each file is 44 zero bytes, and the media player shadow reports a one-second length
 * for any source.
 */
package com.draronor.lovelyphotoframes.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

public class RecordsWindowTest extends AppTestBase {

    @Before
    public void recordingsPlayForASecond() {
        // MediaInfo(1000, 0) means 1000 ms long with no preparation delay; without media info the
        // shadow player rejects a data source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void listsTheRecordingsAndPlaysTheOneTapped() throws Exception {
        File folder = AudioFileStore.folder("ClassicalTabla");
        folder.mkdirs();
        File first = new File(folder, "input_1.wav");
        File second = new File(folder, "input_2.wav");
        Files.write(first.toPath(), new byte[44]);
        Files.write(second.toPath(), new byte[44]);

        RecordsWindow window = Robolectric.buildActivity(RecordsWindow.class).setup().get();
        settle();
        ListView list = window.findViewById(R.id.recordsList);
        assertEquals(2, list.getChildCount());
        assertEquals("input_2.wav", ((TextView) list.getChildAt(1)).getText().toString());

        // Tapping a row is expected to replace the static player with one that is playing that
        // row's file.
        list.getChildAt(1).performClick();
        MediaPlayer playing = RecordsWindow.player;
        assertEquals(DataSource.toDataSource(window, Uri.fromFile(second)), shadowOf(playing).getDataSource());
        assertTrue(playing.isPlaying());

        list.getChildAt(0).performClick();
        // Once another row is tapped, the earlier player must have reached END, that is, been
        // released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
        assertEquals(DataSource.toDataSource(window, Uri.fromFile(first)), shadowOf(RecordsWindow.player).getDataSource());
    }

    @Test
    public void anEmptyFolderListsNothing() {
        RecordsWindow window = Robolectric.buildActivity(RecordsWindow.class).setup().get();
        settle();
        assertEquals(0, ((ListView) window.findViewById(R.id.recordsList)).getChildCount());
    }

    @Test
    public void backAfterTheFilesButtonReturnsToThePad() {
        MainActivity pad = Robolectric.buildActivity(MainActivity.class).setup().get();
        pad.findViewById(R.id.nfiles).performClick();
        assertTrue(pad.isFinishing());
        // The files button finishes the pad and starts RecordsWindow; the window is then built
        // from that same intent.
        Intent opened = nextStarted();
        assertEquals(RecordsWindow.class.getName(), opened.getComponent().getClassName());

        RecordsWindow window = Robolectric.buildActivity(RecordsWindow.class, opened).setup().get();
        window.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Going back is expected to leave the openedRecords flag false.
        assertFalse(WavWriter.openedRecords);
    }
}
