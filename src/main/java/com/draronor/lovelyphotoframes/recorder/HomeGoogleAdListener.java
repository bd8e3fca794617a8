/*
 * Opens MainActivity from the home screen once a Google ad is closed or fails to load, so the user
 * moves on in either outcome; only these two callbacks are overridden.
 */
package com.draronor.lovelyphotoframes.recorder;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class HomeGoogleAdListener
  extends AdListener
{
  final Home_Activity activity;
  
  HomeGoogleAdListener(Home_Activity activity)
  {
    this.activity = activity;
  }
  
  public void onAdClosed()
  {
    this.activity.startActivity(new Intent(this.activity.getApplicationContext(), MainActivity.class));
  }
  
  public void onAdFailedToLoad(int errorCode)
  {
    this.activity.startActivity(new Intent(this.activity.getApplicationContext(), MainActivity.class));
  }
}
