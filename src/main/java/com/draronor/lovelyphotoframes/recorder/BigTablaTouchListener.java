package com.draronor.lovelyphotoframes.recorder;

/** The big tabla: one of the three right-hand strokes, by where the touch lands. */
class BigTablaTouchListener extends PadTouchListener {
    /**
     * Three sounds: right stroke 1 at the centre and stroke 3 at the rim, as PadTouchListener
     * picks them.
     */
    BigTablaTouchListener(MainActivity activity) {
        super(activity, activity.bigTablaView, activity.zoomAnimBigTabla,
                activity.tablaRight1SoundId, activity.tablaRight2SoundId, activity.tablaRight3SoundId);
    }
}
