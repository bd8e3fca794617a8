/*
 * Only one sound, so the touch's distance from the centre never changes what plays.
 */
package com.draronor.lovelyphotoframes.recorder;

/** Frame C: the cymbals. */
class CymbalsTouchListener extends PadTouchListener {
    CymbalsTouchListener(MainActivity activity) {
        super(activity, activity.frameViewC, activity.zoomAnimC, activity.cymbalsSoundId);
    }
}
