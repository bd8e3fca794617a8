/*
 * Click handler that hands a tap on the home record button to activity.openRecordsWithAd().
 */
package com.draronor.lovelyphotoframes.recorder;

import android.view.View;

class HomeRecButtonListener
  implements View.OnClickListener
{
  final Home_Activity activity;
  
  HomeRecButtonListener(Home_Activity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    this.activity.openRecordsWithAd();
  }
}
