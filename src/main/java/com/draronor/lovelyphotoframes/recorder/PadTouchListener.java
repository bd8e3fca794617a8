package com.draronor.lovelyphotoframes.recorder;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;

/**
 * Plays one of an instrument's sounds on touch-down and zooms its image, as GongTouchListener
 * does. With several sounds the one played depends on how far from the image's centre the touch
 * lands: the first in the middle, the last at the rim.
 */
class PadTouchListener implements View.OnTouchListener {
    final MainActivity activity;
    final View image;
    final Animation zoom;
    final int[] sounds;

    /**
     * Needs at least one sound; with none, onTouch reads index -1 and throws.
     */
    PadTouchListener(MainActivity activity, View image, Animation zoom, int... sounds) {
        this.activity = activity;
        this.image = image;
        this.zoom = zoom;
        this.sounds = sounds;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            float dx = motionEvent.getX() - view.getWidth() / 2f;
            float dy = motionEvent.getY() - view.getHeight() / 2f;
            float radius = Math.min(view.getWidth(), view.getHeight()) / 2f;
            // Distance from the centre as a share of the radius, times the number of sounds. In a
            // 200 x 200 view with three sounds, a touch at (150, 100) is 50/100 x 3 = 1.5, which
            // gives ring 1, the second sound.
            int ring = (int) (Math.sqrt(dx * dx + dy * dy) / radius * sounds.length);
            // Corners lie past the radius. (200, 200) gives ring 4, which is held to the last
            // sound.
            activity.playSound(sounds[Math.min(ring, sounds.length - 1)]);
            image.startAnimation(zoom);
        }
        return false;
    }
}
