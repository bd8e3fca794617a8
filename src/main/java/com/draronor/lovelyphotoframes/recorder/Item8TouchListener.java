package com.draronor.lovelyphotoframes.recorder;

/** Frame B: plays sample 8. */
class Item8TouchListener extends PadTouchListener {
    Item8TouchListener(MainActivity activity) {
        super(activity, activity.frameViewB, activity.zoomAnimX, 8);
    }
}
