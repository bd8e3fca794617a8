package com.draronor.lovelyphotoframes.recorder;

/** The big tabla: one of the three right-hand strokes, by where the touch lands. */
class RegionHighTouchListener extends PadTouchListener {
    RegionHighTouchListener(MainActivity activity) {
        super(activity, activity.bigTablaView, activity.zoomAnimS,
                activity.tablaRight1SoundId, activity.tablaRight2SoundId, activity.tablaRight3SoundId);
    }
}
