package com.draronor.lovelyphotoframes.recorder;

/** Frame E: the tambourine. */
class TambourineTouchListener extends PadTouchListener {
    TambourineTouchListener(MainActivity activity) {
        // A single sound; any touch-down on the view plays it.
        super(activity, activity.frameViewE, activity.zoomAnimE, activity.tambourineSoundId);
    }
}
