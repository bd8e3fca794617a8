package com.draronor.lovelyphotoframes.recorder;

/** Puts the record button and the time back to idle once a recording's timer has ended. */
class TimerUpdateRunnable implements Runnable {
    final TimerRunnable timer;

    TimerUpdateRunnable(TimerRunnable timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        // Sets views, so it has to run on the main thread.
        timer.activity.recordButton.setImageResource(R.drawable.nrec);
        timer.activity.recTimeText.setText("00:00");
    }
}
