/*
 * Toggles audio recording in MainActivity from the record button. Stopping swaps the button image,
 * clears isRecording and zeroes recordCounter. Starting sets the flag, resets the counter and the
 * shown time, stops playback, releases the old AudioFileStore's buffer and replaces the store. It
 * then cancels any earlier RecordTask and executes a new one on the new store.
 */
package com.draronor.lovelyphotoframes.recorder;

import android.content.ActivityNotFoundException;
import android.content.res.Resources;
import android.view.View;

class RecordToggleListener
  implements View.OnClickListener
{
  final MainActivity activity;
  
  RecordToggleListener(MainActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    if (this.activity.isRecording)
    {
      // The stop branch does not touch recordTask; it only changes the image, the flag and the
      // counter.
      this.activity.recordButton.setImageResource(R.drawable.nrec);
      this.activity.isRecording = false;
      this.activity.recordCounter = 0;
    }
    else
    {
      this.activity.isRecording = true;
      this.activity.recordCounter = 0;
      this.activity.recordButton.setImageResource(R.drawable.nrecactive);
      
      this.activity.recTimeText.setText("00:00");
      this.activity.stopPlayer();
      if (this.activity.storage != null) {
        try
        {
          // Errors while releasing the old buffer are printed and ignored, so a new store is still
          // created.
          this.activity.storage.release(this.activity.storage.getBuffer());
        }
        catch (OutOfMemoryError e)
        {
          e.printStackTrace();
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
          e.printStackTrace();
        }
        catch (ActivityNotFoundException e)
        {
          e.printStackTrace();
        }
        catch (Resources.NotFoundException e)
        {
          e.printStackTrace();
        }
        catch (NullPointerException e)
        {
          e.printStackTrace();
        }
        catch (StackOverflowError e)
        {
          e.printStackTrace();
        }
      }
      // The new store is created before the task starts, so the task gets this store rather than
      // the released one.
      this.activity.storage = new AudioFileStore();
      if (this.activity.recordTask != null) {
        try
        {
          // cancel(true) allows the old task's thread to be interrupted, and clearing the
          // reference leaves only the task started below attached to the activity.
          this.activity.recordTask.cancel(true);
          this.activity.recordTask = null;
        }
        catch (OutOfMemoryError e)
        {
          e.printStackTrace();
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
          e.printStackTrace();
        }
        catch (ActivityNotFoundException e)
        {
          e.printStackTrace();
        }
        catch (Resources.NotFoundException e)
        {
          e.printStackTrace();
        }
        catch (NullPointerException e)
        {
          e.printStackTrace();
        }
        catch (StackOverflowError e)
        {
          e.printStackTrace();
        }
      }
      // The task is an inner class created through the activity instance, so it works on this
      // activity's fields.
      this.activity.recordTask = this.activity.new RecordTask();
      this.activity.recordTask.execute(new AudioFileStore[] { this.activity.storage });
    }
  }
}
