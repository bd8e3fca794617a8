package com.draronor.lovelyphotoframes.recorder;

/** Frame D: plays sample 10. */
class Item10TouchListener extends PadTouchListener {
    Item10TouchListener(MainActivity activity) {
        super(activity, activity.frameViewD, activity.zoomAnimV, 10);
    }
}
