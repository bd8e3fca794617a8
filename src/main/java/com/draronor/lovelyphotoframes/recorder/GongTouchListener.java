/*
 * On a touch-down on the view it is attached to, plays the activity's gong sound and starts the
 * zoom animation on the frame view; other touch actions do nothing.
 */
package com.draronor.lovelyphotoframes.recorder;

import android.view.MotionEvent;
import android.view.View;

class GongTouchListener
  implements View.OnTouchListener
{
  final MainActivity activity;
  
  GongTouchListener(MainActivity activity)
  {
    this.activity = activity;
  }
  
  public boolean onTouch(View view, MotionEvent motionEvent)
  {
    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
    {
      this.activity.playSound(this.activity.chineseGongSoundId);
      
      this.activity.frameViewA.startAnimation(this.activity.zoomAnimA);
    }
    // Returning false leaves the event unconsumed, so the view's own touch handling still runs.
    return false;
  }
}
