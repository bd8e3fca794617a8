package com.draronor.lovelyphotoframes.recorder;

/** Frame C: plays sample 9. */
class Item9TouchListener extends PadTouchListener {
    Item9TouchListener(MainActivity activity) {
        super(activity, activity.frameViewC, activity.zoomAnimW, 9);
    }
}
