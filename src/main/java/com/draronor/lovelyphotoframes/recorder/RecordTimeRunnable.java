/*
 * Reads recordCounter afresh on each run and writes mm:ss: 125 seconds shows as 02:05, and minutes
 * past 99 take more digits.
 */
package com.draronor.lovelyphotoframes.recorder;

import java.util.Locale;

/** Shows the recording's seconds as mm:ss. */
class RecordTimeRunnable implements Runnable {
    final MainActivity activity;

    RecordTimeRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int seconds = activity.recordCounter;
        activity.recTimeText.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
    }
}
