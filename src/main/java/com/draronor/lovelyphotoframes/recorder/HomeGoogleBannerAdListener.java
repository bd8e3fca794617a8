/*
 * When the Google banner fails to load, asks the home activity to show its ad view with its own
 * fixed flag set.
 */
package com.draronor.lovelyphotoframes.recorder;

import com.google.android.gms.ads.AdListener;

class HomeGoogleBannerAdListener
  extends AdListener
{
  final Home_Activity activity;
  
  HomeGoogleBannerAdListener(Home_Activity activity)
  {
    this.activity = activity;
  }
  
  public void onAdFailedToLoad(int errorCode)
  {
    this.activity.showAdView(false, false, true, false);
  }
}
