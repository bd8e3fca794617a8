/*
 * A single sound, so the ring index always clamps to it.
 */
package com.draronor.lovelyphotoframes.recorder;

/** Frame B: the harp. */
class HarpTouchListener extends PadTouchListener {
    HarpTouchListener(MainActivity activity) {
        super(activity, activity.frameViewB, activity.zoomAnimB, activity.harpSoundId);
    }
}
