package com.draronor.lovelyphotoframes.recorder;

/** Frame E: plays sample 11. */
class Item11TouchListener extends PadTouchListener {
    Item11TouchListener(MainActivity activity) {
        super(activity, activity.frameViewE, activity.zoomAnimU, 11);
    }
}
