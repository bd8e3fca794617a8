/*
 * Drives the instrument pad with single touch-down events and reads back which raw sounds the
 * shadow SoundPool played. The pad is expected to stay silent until a load is reported, so most
 * cases start from padWithSoundsLoaded. Each tabla picks its stroke by where on its image it is
 * touched.
 */
package com.draronor.lovelyphotoframes.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSoundPool;

public class InstrumentPadTest extends AppTestBase {

    /**
     * Sends only an ACTION_DOWN, never an up, at view-local coordinates, with down time equal to
     * event time.
     */
    static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    static void touchCentre(View view) {
        touch(view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    static MainActivity padWithSoundsLoaded() {
        MainActivity pad = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // Only sarod's load is reported; the pad is expected to treat that one completion as ready
        // to play every sound.
        shadowOf(pad.soundPool).notifyResourceLoaded(R.raw.sarod, true);
        return pad;
    }

    @Test
    public void eachImagePlaysItsOwnSoundAndBackClosesThePad() {
        MainActivity pad = padWithSoundsLoaded();
        int[] frames = {R.id.imageViewa, R.id.imageViewb, R.id.imageViewc, R.id.imageViewd, R.id.imageViewe, R.id.imageViewf};
        // Parallel to frames: touching frames[i] must play sounds[i], so frame a plays
        // chinesegong2.
        int[] sounds = {R.raw.chinesegong2, R.raw.harp1, R.raw.symphonycymbals, R.raw.bongos3, R.raw.tambourine, R.raw.sarod};
        ShadowSoundPool pool = shadowOf(pad.soundPool);
        for (int i = 0; i < frames.length; i++) {
            View frame = pad.findViewById(frames[i]);
            touchCentre(frame);
            // Exactly one playback per sound shows each touch played its own sound once and none
            // played twice.
            assertEquals(1, pool.getResourcePlaybacks(sounds[i]).size());
            assertNotNull(frame.getAnimation());
        }
        assertEquals(6, pad.playingCount);

        pad.onBackPressed();
        assertTrue(pad.isFinishing());
    }

    @Test
    public void touchesBeforeTheSoundsAreLoadedPlayNothing() {
        // No settle and no load report here, so the sounds never count as loaded.
        MainActivity pad = Robolectric.buildActivity(MainActivity.class).setup().get();
        touchCentre(pad.findViewById(R.id.imageViewa));
        touchCentre(pad.findViewById(R.id.imageTabla_big));
        assertFalse(pad.played);
        assertFalse(shadowOf(pad.soundPool).wasResourcePlayed(R.raw.chinesegong2));
    }

    @Test
    public void eachTablaPlaysAStrokeByWhereItIsTouched() {
        MainActivity pad = padWithSoundsLoaded();
        ShadowSoundPool pool = shadowOf(pad.soundPool);
        View big = pad.findViewById(R.id.imageTabla_big);
        touchCentre(big);
        assertTrue(pool.wasResourcePlayed(R.raw.tablasoundr1));
        // Centre column, one fifth of the way down: with a height of 200 this is y 40, near the
        // top edge.
        touch(big, big.getWidth() / 2f, big.getHeight() * 0.2f);
        assertTrue(pool.wasResourcePlayed(R.raw.tablasoundr2));
        touch(big, 2, big.getHeight() / 2f);
        assertTrue(pool.wasResourcePlayed(R.raw.tablasoundr3));

        View small = pad.findViewById(R.id.imageTablasmall);
        touchCentre(small);
        assertTrue(pool.wasResourcePlayed(R.raw.tablasoundl1));
        touch(small, 2, small.getHeight() / 2f);
        assertTrue(pool.wasResourcePlayed(R.raw.tablasoundl3));
        // No touch near the top was made on the small tabla, so its second stroke must not have
        // played.
        assertFalse(pool.wasResourcePlayed(R.raw.tablasoundl2));
    }
}
