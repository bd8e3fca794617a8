/*
 * Moves the home screen on to RecordsWindow after a Facebook interstitial, whether it was
 * dismissed or failed with an error, so the records list is reached in either case; other
 * callbacks do nothing.
 */
package com.draronor.lovelyphotoframes.recorder;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class HomeInterstitialToRecordsListener
  implements InterstitialAdListener
{
  final Home_Activity activity;
  
  HomeInterstitialToRecordsListener(Home_Activity activity)
  {
    this.activity = activity;
  }
  
  public void onAdClicked(Ad ad) {}
  
  public void onAdLoaded(Ad ad) {}
  
  public void onError(Ad ad, AdError error)
  {
    // An error means the ad was not shown, so navigation happens at once instead of waiting for a
    // dismissal.
    this.activity.startActivity(new Intent(this.activity.getApplicationContext(), RecordsWindow.class));
  }
  
  public void onInterstitialDismissed(Ad ad)
  {
    this.activity.startActivity(new Intent(this.activity.getApplicationContext(), RecordsWindow.class));
  }
  
  public void onInterstitialDisplayed(Ad ad) {}
  
  public void onLoggingImpression(Ad ad) {}
}
