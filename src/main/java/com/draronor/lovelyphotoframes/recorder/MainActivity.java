/*
 * Runs a single screen of tappable images that play short instrument clips through a SoundPool, at
 * a level taken from the music stream's volume. It also records the microphone in a background
 * task. Image and button listeners are separate classes that receive this activity and work
 * through its public fields and methods: playSound plays clips, and the isRecording flag starts
 * and stops the capture loop. The capture loop streams 16-bit mono PCM at 8000 Hz into a temporary
 * raw file. When the loop ends, the raw data is wrapped into a WAV file at the storage object's
 * output path and the temporary file is deleted. A timer thread runs beside the capture and posts
 * elapsed-time updates to the UI thread through the static main-looper handler.
 */
package com.draronor.lovelyphotoframes.recorder;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.res.Resources;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The lint suppression is placed on the class, so it covers every member below it.
 */
@SuppressLint("WrongConstant")
public class MainActivity extends AppCompatActivity {

    /**
     * Every view gets its own Animation instance, all loaded from the same zoom_in resource in
     * onCreate, so views do not share one animation's start time and progress.
     */
    Animation zoomAnimB;
    Animation zoomAnimC;
    Animation zoomAnimD;
    Animation zoomAnimE;
    Animation zoomAnimF;
    Animation zoomAnimBigTabla;

    /**
     * Becomes true on the first clip that actually plays and is never set back to false in this
     * class.
     */
    public boolean played = false;

    Animation zoomAnimSmallTabla;
    Animation zoomAnimA;


    /**
     * Only a fully mounted state counts as mounted; a read-only mount reports a different state
     * string, so this returns false for it.
     */
    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    //play sounds scaled by the current music volume
    private AudioManager audioManager;
    private float currentVolume;
    private float maxVolume;
    /**
     * Set once in onCreate as current over maximum music volume, and used as both the left and
     * right volume of every clip; it is not updated when the user changes the volume later.
     */
    private float volumeRatio;

    //selections for sounds to play
    public int tablaRight1SoundId;
    public int tablaRight2SoundId;
    public int tablaLeft1SoundId;
    public int tablaLeft2SoundId;
    public int tablaRight3SoundId;
    public int tablaLeft3SoundId;
    public int chineseGongSoundId;
    public int harpSoundId;
    public int cymbalsSoundId;
    public int bongosSoundId;
    public int tambourineSoundId;

    /**
     * Each of these holds the sample ID that SoundPool.load returned in onCreate, not a raw
     * resource ID, and is only valid for that pool.
     */
    public  int sarodSoundId;
    //Making sure all sounds are loaded before playing them
    boolean soundEnabled = false;

    //setting up SoundPool variables
    public SoundPool soundPool;
    /**
     * Counts play requests, not sounds currently audible; it only ever increases here.
     */
    public int playingCount;

    //setting up id references for each image variable
    ImageView frameViewA;
    ImageView frameViewB;
    ImageView frameViewC;
    ImageView frameViewD;
    ImageView frameViewE;
    ImageView frameViewF;

    TextView recTimeText;
    private ImageView filesButton;

    //defining imageviews and id's for the tabla images
    ImageView bigTablaView;
    ImageView smallTablaView;
    /**
     * Static and created in onCreate, so runOnMainThread must not be called before the first
     * onCreate has run.
     */
    public static Handler mainHandler;

    ImageButton recordButton;

    RecordTask recordTask = null;

    AudioFileStore storage = null;

    public boolean isPlaying = false;
    public boolean isRecordingPaused = false;
    /**
     * Volatile because the capture loop in RecordTask reads it on a background thread while
     * listeners change it from the UI thread; clearing it ends the loop after the current read.
     */
    volatile boolean isRecording = false;

    /**
     * Posts the action to run later on the main looper, so it returns at once even when called
     * from the UI thread.
     */
    public static void runOnMainThread(Runnable action) {
        mainHandler.post(action);
    }

    @Override
    public void onBackPressed() {
        // This releases the pool before finishing. onDestroy will release it again on the way out.
        soundPool.release();
        finish();
    }

    @Override
    protected void onPause(){
        super.onPause();
    }

    @Override
    protected void onResume(){
        super.onResume();
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // The pool is created only in onCreate, so it is released only when the activity goes
        // away; a stopped pad that comes back still plays.
        soundPool.release();
    }

    /**
     * Plays the given sample once (loop 0) at normal speed (rate 1.0) and priority 1. When
     * soundEnabled is false, nothing plays and no counters change. This class never sets
     * soundEnabled itself, so enabling depends on the code it hands this activity to.
     */
    public void playSound(int soundName) {
        if (soundEnabled) {
            // For example, with music volume 6 of 15 the ratio is 0.4, so both channels play at
            // 0.4. The returned stream ID is not kept, so a clip cannot be stopped individually.
            soundPool.play(soundName, volumeRatio, volumeRatio, 1, 0, 1.0f);
            playingCount++;

            played = true;
        }
    }

    /**
     * Volatile because the timer thread and RecordTask touch it from outside the UI thread;
     * RecordTask resets it to 0 only when it interrupts an earlier timer thread.
     */
    volatile public int recordCounter = 0;

    private MediaPlayer mediaPlayer = null;
    //stop MediaPlayer if its not null
    final void stopPlayer() {
        // When the player is null, only the two flags below change.
        if (mediaPlayer != null) {

            try{

                // If stop or release throws, the remaining steps in the try block are skipped, so
                // the field keeps its reference; the catches only log.
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (OutOfMemoryError o) {
                o.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException a) {
                a.printStackTrace();
            } catch (ActivityNotFoundException n) {
                n.printStackTrace();
            } catch (Resources.NotFoundException nf) {
                nf.printStackTrace();
            } catch (NullPointerException npe) {
                npe.printStackTrace();
            } catch (StackOverflowError se) {
                se.printStackTrace();
            }

        }
        // Both flags are cleared whether or not a player existed or the release succeeded.
        isRecordingPaused = false;
        isPlaying = false;
    }

    /**
     * The recording time is always shown through the main thread, so the timer thread can call
     * this and the text is still set on the UI thread.
     */
    public synchronized void showRecordTime() {
        runOnMainThread(new RecordTimeRunnable(this));
    }

    /**
     * Takes one storage object as its parameter, publishes no progress and returns nothing. All
     * file and recorder work happens in doInBackground, off the UI thread.
     */
    class RecordTask extends AsyncTask<AudioFileStore, Double, Void> {

        final MainActivity activity = MainActivity.this;

        final String folderName = "ClassicalTabla";
        final String inputFileName = "input";
        final String tempFileName = "record_temp.raw";
        /**
         * These values describe the PCM written to the temporary file and are passed to the WAV
         * writer. The constructor below repeats the channel and encoding constants instead of
         * reading these fields.
         */
        final byte bitsPerSample = 16;
        final int sampleRate = 8000;
        final int channelConfig = AudioFormat.CHANNEL_IN_MONO;
        final int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        private Thread recordThread = null;
        /**
         * Built once per task; each timer thread started below runs this same runnable, which is
         * tied to both the task and the activity.
         */
        private Runnable recordLoop = new TimerRunnable(this, MainActivity.this);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Toast.makeText(getApplicationContext(), "Recording Started", Toast.LENGTH_SHORT).show();
        }

        @Override
        protected Void doInBackground(AudioFileStore... storage) {
            try {
                // Only the first storage argument is used; calling with none ends the task without
                // creating files.
                if (storage.length == 0)
                    return null;
                AudioFileStore currentStorage = storage[0];
                currentStorage.createFolder(currentStorage.getFolder(folderName, inputFileName));
                // The minimum buffer size for 8000 Hz mono 16-bit is used both for the recorder's
                // buffer and for the number of samples asked for on each read.
                int bufferSize = AudioRecord.getMinBufferSize(sampleRate,
                        channelConfig, audioFormat);
                short[] audioData = new short[bufferSize];
                // Opening the temporary file can throw FileNotFoundException, which skips straight
                // to the outer catch before any recorder exists.
                FileOutputStream outputStream = new FileOutputStream(
                        currentStorage.getTempFile(folderName, tempFileName));
                AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC,
                        sampleRate, AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT, bufferSize);
                // A recorder that could not be set up, for example without the microphone
                // permission, cannot start: the task frees what it opened and ends.
                if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                    record.release();
                    outputStream.close();
                    return null;
                }

                if (recordThread != null) {
                    try {
                        recordCounter = 0;
                        recordThread.interrupt();
                        recordThread = null;
                    } catch (OutOfMemoryError o) {
                        o.printStackTrace();
                    } catch (ArrayIndexOutOfBoundsException a) {
                        a.printStackTrace();
                    } catch (ActivityNotFoundException n) {
                        n.printStackTrace();
                    } catch (Resources.NotFoundException nf) {
                        nf.printStackTrace();
                    } catch (NullPointerException npe) {
                        npe.printStackTrace();
                    } catch (StackOverflowError se) {
                        se.printStackTrace();
                    }
                }
                // The timer thread starts before the recorder does, so the elapsed-time count
                // begins slightly ahead of the audio.
                recordThread = new Thread(recordLoop);
                recordThread.start();
                record.startRecording();
                // The loop has no other exit: it runs until isRecording is cleared elsewhere or
                // the task is cancelled.
                while (isRecording && !isCancelled()) {
                    try {
                        // The return value is the number of shorts actually read, which can be
                        // fewer than bufferSize.
                        int samplesRead = record.read(audioData, 0, bufferSize);
                        // A read in an invalid state writes nothing, and the loop tries again.
                        if (samplesRead == AudioRecord.ERROR_INVALID_OPERATION)
                            continue;
                        // Only the samples actually read are converted and written, so leftover
                        // data from an earlier, longer read is never appended.
                        outputStream.write(WavWriter.toPcmBytes(audioData, samplesRead));
                    } catch (IOException e) {
                        // A failed write is logged and that chunk is lost, but the loop keeps
                        // recording.
                        e.printStackTrace();
                    } catch (OutOfMemoryError o) {
                        o.printStackTrace();
                    } catch (ArrayIndexOutOfBoundsException a) {
                        a.printStackTrace();
                    } catch (ActivityNotFoundException n) {
                        n.printStackTrace();
                    } catch (Resources.NotFoundException nf) {
                        nf.printStackTrace();
                    } catch (NullPointerException npe) {
                        npe.printStackTrace();
                    } catch (StackOverflowError se) {
                        se.printStackTrace();
                    }
                }
                // The recorder is stopped and released, and the raw stream closed, before the WAV
                // is written, so the writer reads a complete, flushed temporary file.
                record.stop();
                record.release();
                try {
                    outputStream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                // The temporary data is read back through getTempPath, not the file object used
                // for writing, so the storage object must report the same location for both.
                WavWriter.writeWavFile(currentStorage.getTempPath(),
                        currentStorage.getOutputPath(), sampleRate,
                        bitsPerSample, bufferSize);
                //Remove file saved to temp path here
                currentStorage.deleteFile(currentStorage.getTempPath());

            } catch (FileNotFoundException e) {
                // Any failure in folder creation, file opening or WAV writing ends the task here.
                // Steps after the failure, including deleting the temporary file, are skipped.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (OutOfMemoryError o) {
                o.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException a) {
                a.printStackTrace();
            } catch (ActivityNotFoundException n) {
                n.printStackTrace();
            } catch (Resources.NotFoundException nf) {
                nf.printStackTrace();
            } catch (NullPointerException npe) {
                npe.printStackTrace();
            } catch (StackOverflowError se) {
                se.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.draronor.lovelyphotoframes.recorder.R.layout.activity_main);

        //fullscreen without the action bar
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();

        // Created before any listener is attached, so posts from the timer thread have a handler
        // to go through.
        mainHandler = new Handler(Looper.getMainLooper());
        //storing id references for each image variable
        frameViewA = findViewById(com.draronor.lovelyphotoframes.recorder.R.id.imageViewa);
        frameViewB = findViewById(com.draronor.lovelyphotoframes.recorder.R.id.imageViewb);
        frameViewC = findViewById(com.draronor.lovelyphotoframes.recorder.R.id.imageViewc);
        frameViewD = findViewById(com.draronor.lovelyphotoframes.recorder.R.id.imageViewd);
        frameViewE = findViewById(com.draronor.lovelyphotoframes.recorder.R.id.imageViewe);
        frameViewF = findViewById(com.draronor.lovelyphotoframes.recorder.R.id.imageViewf);

        //setting view for big tabla
        bigTablaView = findViewById(com.draronor.lovelyphotoframes.recorder.R.id.imageTabla_big);

        //setting view for small tabla
        smallTablaView = findViewById(com.draronor.lovelyphotoframes.recorder.R.id.imageTablasmall);

        //loading zoom in animations
        zoomAnimBigTabla = AnimationUtils.loadAnimation(getApplicationContext(),
                com.draronor.lovelyphotoframes.recorder.R.anim.zoom_in);

        //loading zoom in animations for each layer
        zoomAnimSmallTabla = AnimationUtils.loadAnimation(getApplicationContext(),
                com.draronor.lovelyphotoframes.recorder.R.anim.zoom_in);
        zoomAnimA = AnimationUtils.loadAnimation(getApplicationContext(),
                com.draronor.lovelyphotoframes.recorder.R.anim.zoom_in);
        zoomAnimB = AnimationUtils.loadAnimation(getApplicationContext(),
                com.draronor.lovelyphotoframes.recorder.R.anim.zoom_in);
        zoomAnimC = AnimationUtils.loadAnimation(getApplicationContext(),
                com.draronor.lovelyphotoframes.recorder.R.anim.zoom_in);
        zoomAnimD = AnimationUtils.loadAnimation(getApplicationContext(),
                com.draronor.lovelyphotoframes.recorder.R.anim.zoom_in);
        zoomAnimE = AnimationUtils.loadAnimation(getApplicationContext(),
                com.draronor.lovelyphotoframes.recorder.R.anim.zoom_in);
        zoomAnimF = AnimationUtils.loadAnimation(getApplicationContext(),
                com.draronor.lovelyphotoframes.recorder.R.anim.zoom_in);

        //play sounds scaled by the current music volume
        audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // For example, current 10 and maximum 15 give 10/15, about 0.667. Both values are floats,
        // so the division keeps the fraction instead of dropping it to 0.
        volumeRatio = currentVolume / maxVolume;

        //use music streams to play sounds
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        //intializing SoundPool variables
        playingCount = 0;

        //soundpool(maxstreams,stream,quality)
        soundPool = new SoundPool(11, AudioManager.STREAM_MUSIC, 0);
        //listen for the sound files to finish loading
        soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));

        //load the sounds from resource file
        tablaRight3SoundId = soundPool.load(this, com.draronor.lovelyphotoframes.recorder.R.raw.tablasoundr3, 1);
        // The load priority argument counts up from 1 to 12 in load order. Loading is
        // asynchronous, so the IDs exist immediately but the clips may not be playable yet.
        tablaRight2SoundId = soundPool.load(this, com.draronor.lovelyphotoframes.recorder.R.raw.tablasoundr2, 2);
        tablaRight1SoundId = soundPool.load(this, com.draronor.lovelyphotoframes.recorder.R.raw.tablasoundr1, 3);
        tablaLeft3SoundId = soundPool.load(this, com.draronor.lovelyphotoframes.recorder.R.raw.tablasoundl3, 4);
        tablaLeft2SoundId = soundPool.load(this, com.draronor.lovelyphotoframes.recorder.R.raw.tablasoundl2, 5);
        tablaLeft1SoundId = soundPool.load(this, com.draronor.lovelyphotoframes.recorder.R.raw.tablasoundl1, 6);
        chineseGongSoundId = soundPool.load(this, com.draronor.lovelyphotoframes.recorder.R.raw.chinesegong2, 7);
        harpSoundId = soundPool.load(this, com.draronor.lovelyphotoframes.recorder.R.raw.harp1, 8);
        cymbalsSoundId = soundPool.load(this, com.draronor.lovelyphotoframes.recorder.R.raw.symphonycymbals, 9);
        bongosSoundId = soundPool.load(this, com.draronor.lovelyphotoframes.recorder.R.raw.bongos3, 10);
        tambourineSoundId = soundPool.load(this, com.draronor.lovelyphotoframes.recorder.R.raw.tambourine, 11);
        sarodSoundId = soundPool.load(this, com.draronor.lovelyphotoframes.recorder.R.raw.sarod, 12);

            //storing id references for each image variable to apply listener/touch events
            frameViewA.setOnTouchListener(new GongTouchListener(this));
            // Listeners are attached only after every sound ID field is assigned; each listener
            // receives this activity and reads its fields when touched.
            frameViewB.setOnTouchListener(new HarpTouchListener(this));
            frameViewC.setOnTouchListener(new CymbalsTouchListener(this));
            frameViewD.setOnTouchListener(new BongosTouchListener(this));
            frameViewE.setOnTouchListener(new TambourineTouchListener(this));
            frameViewF.setOnTouchListener(new SarodTouchListener(this));

            //setting up ontouch (animation) listener for big tabla image
            bigTablaView.setOnTouchListener(new BigTablaTouchListener(this));

            //setting up ontouch listener for small tabla image
            smallTablaView.setOnTouchListener(new SmallTablaTouchListener(this));

        recTimeText = findViewById(R.id.mpRecTime);

        // Uses the same package's R class as the fully qualified references above.
        recordButton = findViewById(R.id.record);
        //listener to toggle when pressed
        recordButton.setOnClickListener(new RecordToggleListener(MainActivity.this));

        //getting reference to files button
        filesButton = findViewById(com.draronor.lovelyphotoframes.recorder.R.id.nfiles);
        //listener for the files button
        filesButton.setOnClickListener(new StopRecordingListener(this));

    }

}
