/*
 * On click, sets the shared WavWriter.openedRecords flag, opens RecordsWindow and finishes
 * MainActivity, so the recorder screen is not left on the back stack.
 */
package com.draronor.lovelyphotoframes.recorder;

import android.content.Intent;
import android.view.View;

class StopRecordingListener
  implements View.OnClickListener
{
  final MainActivity activity;
  
  StopRecordingListener(MainActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    WavWriter.openedRecords = true;
    this.activity.startActivity(new Intent(this.activity.getApplicationContext(), RecordsWindow.class));
    this.activity.finish();
  }
}
