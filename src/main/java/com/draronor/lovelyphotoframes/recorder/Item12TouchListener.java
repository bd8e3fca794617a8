package com.draronor.lovelyphotoframes.recorder;

/** Frame F: plays sample 12. */
class Item12TouchListener extends PadTouchListener {
    Item12TouchListener(MainActivity activity) {
        super(activity, activity.frameViewF, activity.zoomAnimT, 12);
    }
}
