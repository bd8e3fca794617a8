package com.draronor.lovelyphotoframes.recorder;

/** The small tabla: one of the three left-hand strokes, by where the touch lands. */
class SmallTablaTouchListener extends PadTouchListener {
    /**
     * Three sounds: left stroke 1 at the centre and stroke 3 at the rim, as PadTouchListener picks
     * them.
     */
    SmallTablaTouchListener(MainActivity activity) {
        super(activity, activity.smallTablaView, activity.zoomAnimSmallTabla,
                activity.tablaLeft1SoundId, activity.tablaLeft2SoundId, activity.tablaLeft3SoundId);
    }
}
