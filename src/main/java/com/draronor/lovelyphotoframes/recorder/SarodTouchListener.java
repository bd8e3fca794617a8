package com.draronor.lovelyphotoframes.recorder;

/** Frame F: the sarod. */
class SarodTouchListener extends PadTouchListener {
    /**
     * A single sound, so any touch on the view plays the sarod.
     */
    SarodTouchListener(MainActivity activity) {
        super(activity, activity.frameViewF, activity.zoomAnimF, activity.sarodSoundId);
    }
}
