package com.draronor.lovelyphotoframes.recorder;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Lists the WAV recordings and plays the one tapped. */
public class RecordsWindow extends AppCompatActivity {

    /**
     * Static so that playRecord, reached from a row's listener, can read the list. Each onCreate
     * replaces it.
     */
    static List<File> records = new ArrayList<>();
    /**
     * One player per process; the next tap stops and frees it.
     */
    static MediaPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_records);
        // listFiles returns null when the folder is missing or unreadable, and that is read here
        // as no recordings.
        File[] files = AudioFileStore.folder("ClassicalTabla").listFiles((dir, name) -> name.endsWith(".wav"));
        records = new ArrayList<>(files == null ? List.of() : Arrays.asList(files));
        // Sorts in File order, by path name, so take_10.wav comes before take_2.wav.
        records.sort(null);
        ((ListView) findViewById(R.id.recordsList)).setAdapter(new RecordsListAdapter(this, records));
    }

    /** Plays the recording at this position, stopping one that is playing. */
    public static void playRecord(int position, View view) {
        if (player != null) {
            player.stop();
            player.release();
        }
        // MediaPlayer.create returns null when the file cannot be played, and then nothing starts.
        player = MediaPlayer.create(view.getContext(), Uri.fromFile(records.get(position)));
        if (player != null) {
            player.start();
        }
    }

    /** Opened by MainActivity's files button, which closed that screen, back goes to it again. */
    @Override
    public void onBackPressed() {
        // Cleared first, so the next back press from this screen leaves it normally.
        if (WavWriter.openedRecords) {
            WavWriter.openedRecords = false;
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
