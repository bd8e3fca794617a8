/*
 * With one sound, PadTouchListener plays it on every touch-down, wherever the touch lands.
 */
package com.draronor.lovelyphotoframes.recorder;

/** Frame D: the bongos. */
class BongosTouchListener extends PadTouchListener {
    BongosTouchListener(MainActivity activity) {
        super(activity, activity.frameViewD, activity.zoomAnimD, activity.bongosSoundId);
    }
}
