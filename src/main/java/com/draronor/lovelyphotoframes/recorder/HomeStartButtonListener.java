/*
 * Click handler that hands a tap on the home start button to activity.openMainWithAd().
 */
package com.draronor.lovelyphotoframes.recorder;

import android.view.View;

class HomeStartButtonListener
  implements View.OnClickListener
{
  final Home_Activity activity;
  
  HomeStartButtonListener(Home_Activity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    this.activity.openMainWithAd();
  }
}
