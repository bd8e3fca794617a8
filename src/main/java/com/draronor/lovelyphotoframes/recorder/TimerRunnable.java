/*
 * Counts recording time on a background thread: while MainActivity's isRecording flag stays set
 * and the thread is not interrupted, it sleeps one second, bumps recordCounter and calls
 * showRecordTime, stopping early once the RecordTask is cancelled. On exit it resets the counter
 * and, unless the task was cancelled, posts a TimerUpdateRunnable to the main thread through
 * MainActivity.runOnMainThread.
 */
package com.draronor.lovelyphotoframes.recorder;

import android.content.ActivityNotFoundException;
import android.content.res.Resources;

class TimerRunnable implements Runnable {
    final MainActivity.RecordTask task;
    final MainActivity activity;

    TimerRunnable(final MainActivity.RecordTask task, MainActivity activity) {
        this.task = task;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Ticks once per second while recording; stops when the task is cancelled.
        while (this.task.activity.isRecording && !Thread.currentThread().isInterrupted()) {
            try {
                Thread.sleep(1000L);
                // Cancellation is checked after the sleep, so a cancel during the sleep ends the
                // loop without adding that second.
                if (!this.task.isCancelled()) {
                    // Adds one second, then calls showRecordTime. Example: after 5 ticks
                    // recordCounter is 5.
                    ++this.task.activity.recordCounter;
                    this.task.activity.showRecordTime();
                } else {
                    break;
                }
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the loop condition sees it and exits.
                Thread.currentThread().interrupt();
            }
            catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
            catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            catch (NullPointerException e) {
                e.printStackTrace();
            }
            catch (StackOverflowError e) {
                e.printStackTrace();
            }
        }

        // Resets the counter on every exit path, cancelled or not, so the next recording counts
        // from 0.
        this.task.activity.recordCounter = 0;
        // A cancelled task skips the final main-thread update.
        if (!this.task.isCancelled()) {
            try {
                MainActivity.runOnMainThread(new TimerUpdateRunnable(this));
            }
            catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
            catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            catch (NullPointerException e) {
                e.printStackTrace();
            }
            catch (StackOverflowError e) {
                e.printStackTrace();
            }
        }

    }
}
