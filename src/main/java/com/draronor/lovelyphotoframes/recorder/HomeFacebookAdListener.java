/*
 * Reacts only to a load error of a Facebook ad on the home screen, passing a fixed flag set to
 * activity.showAdView; click, load and impression callbacks are empty.
 */
package com.draronor.lovelyphotoframes.recorder;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class HomeFacebookAdListener
  implements AdListener
{
  final Home_Activity activity;
  
  HomeFacebookAdListener(Home_Activity activity)
  {
    this.activity = activity;
  }
  
  public void onAdClicked(Ad ad) {}
  
  public void onAdLoaded(Ad ad) {}
  
  public void onError(Ad ad, AdError adError)
  {
    this.activity.showAdView(false, true, false, false);
  }
  
  public void onLoggingImpression(Ad ad) {}
}
