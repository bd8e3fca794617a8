/*
 * Sets MainActivity's soundEnabled once the SoundPool reports any load finished; sampleId and
 * status are not checked.
 */
package com.draronor.lovelyphotoframes.recorder;

import android.media.SoundPool;

class SoundLoadListener
  implements SoundPool.OnLoadCompleteListener
{
  final MainActivity activity;
  
  SoundLoadListener(MainActivity activity)
  {
    this.activity = activity;
  }
  
  public void onLoadComplete(SoundPool pool, int sampleId, int status)
  {
    this.activity.soundEnabled = true;
  }
}
