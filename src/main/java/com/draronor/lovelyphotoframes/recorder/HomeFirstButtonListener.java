package com.draronor.lovelyphotoframes.recorder;

import android.view.View;

class HomeFirstButtonListener
  implements View.OnClickListener
{
  final Home_Activity activity;
  
  HomeFirstButtonListener(Home_Activity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    this.activity.openMainWithAd();
  }
}
